/*
 * Converts WalletAccount to and from kotlinx.serialization formats under the serial name wallet,
 * with eleven elements at fixed indices 0 to 10. The static descriptor sets those indices and
 * their key names, and childSerializers, serialize and deserialize each rely on the same order.
 * deserialize fills local variables as keys arrive and records each arrival as a bit in seen. It
 * then passes everything to the WalletAccount constructor, which throws unless all eleven bits are
 * set.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;

public final class WalletAccountSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final WalletAccountSerializer INSTANCE = new WalletAccountSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The 11 passed here must equal the number of addElement calls. Every element is
        // non-optional, so each key must be present even if its value is null.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("wallet", INSTANCE, 11);
        desc.addElement("id", false);
        desc.addElement("address", false);
        desc.addElement("chain_id", false);
        desc.addElement("chain_type", false);
        desc.addElement("wallet_client_type", false);
        desc.addElement("connector_type", false);
        desc.addElement("recovery_method", false);
        // Index 7 is read and written under the key wallet_index, although the field is
        // hdWalletIndex. Renaming this key changes the serialized form.
        desc.addElement("wallet_index", false);
        desc.addElement("first_verified_at", false);
        desc.addElement("latest_verified_at", false);
        desc.addElement("imported", false);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kotlinx.serialization.KSerializer nullableSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        // Only index 1, address, uses the plain string serializer and rejects null. Indices 0 and
        // 2 to 6 are nullable strings, 7 to 9 are nullable ints, and 10 is a nullable boolean.
        return new kotlinx.serialization.KSerializer[]{nullableSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        WalletAccount account = (WalletAccount) value;
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        // Elements are written in index order 0 to 10 between beginStructure and endStructure.
        // Only address goes through encodeStringElement; every other field takes the nullable
        // path, so nulls reach the encoder as null.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 0, stringSerializer, account.id);
        output.encodeStringElement(desc, 1, account.address);
        output.encodeNullableSerializableElement(desc, 2, stringSerializer, account.chainId);
        output.encodeNullableSerializableElement(desc, 3, stringSerializer, account.chainType);
        output.encodeNullableSerializableElement(desc, 4, stringSerializer, account.walletClientType);
        output.encodeNullableSerializableElement(desc, 5, stringSerializer, account.connectorType);
        output.encodeNullableSerializableElement(desc, 6, stringSerializer, account.recoveryMethod);
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 7, intSerializer, account.hdWalletIndex);
        output.encodeNullableSerializableElement(desc, 8, intSerializer, account.firstVerifiedAt);
        output.encodeNullableSerializableElement(desc, 9, intSerializer, account.latestVerifiedAt);
        output.encodeNullableSerializableElement(desc, 10, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, account.imported);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        String id = null;
        String address = null;
        String chainId = null;
        String chainType = null;
        String walletClientType = null;
        String connectorType = null;
        String recoveryMethod = null;
        Integer hdWalletIndex = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        Boolean imported = null;
        int seen = 0;
        boolean reading = true;
        // Keys may arrive in any order, and a repeated key replaces the earlier value. The bit for
        // index n is 1 << n; for example, index 7 (wallet_index) sets 128.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // id is nullable here, unlike address. An explicit null still counts as seen
                    // and is kept as null.
                    id = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, id);
                    seen |= 1;
                    break;
                case 1:
                    // address is decoded as a non-null string, matching its plain serializer in
                    // childSerializers.
                    address = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    chainId = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, chainId);
                    seen |= 4;
                    break;
                case 3:
                    chainType = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, chainType);
                    seen |= 8;
                    break;
                case 4:
                    walletClientType = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, walletClientType);
                    seen |= 16;
                    break;
                case 5:
                    connectorType = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, connectorType);
                    seen |= 32;
                    break;
                case 6:
                    recoveryMethod = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, recoveryMethod);
                    seen |= 64;
                    break;
                case 7:
                    hdWalletIndex = (Integer) input.decodeNullableSerializableElement(desc, 7, kotlinx.serialization.internal.IntSerializer.INSTANCE, hdWalletIndex);
                    seen |= 128;
                    break;
                case 8:
                    firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 8, kotlinx.serialization.internal.IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 256;
                    break;
                case 9:
                    latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 9, kotlinx.serialization.internal.IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 512;
                    break;
                case 10:
                    // The bit 1024 for imported is the top bit of the 2047 mask that the
                    // constructor checks.
                    imported = (Boolean) input.decodeNullableSerializableElement(desc, 10, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, imported);
                    seen |= 1024;
                    break;
                // Any index above 10 goes to SerializationErrors.unknownField. If that call
                // returns, null is returned and no wallet is built.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // This point is reached only after DECODE_DONE, and a missing key still fails afterwards
        // in the constructor. For example, input lacking chain_id leaves seen at 2043 (2047 minus
        // 4).
        input.endStructure(desc);
        return new WalletAccount(seen, id, address, chainId, chainType, walletClientType, connectorType, recoveryMethod, hdWalletIndex, firstVerifiedAt, latestVerifiedAt, imported);
    }
}
