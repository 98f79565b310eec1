/*
 * kotlinx.serialization serializer for TransferErrorData. It handles four optional, nullable
 * elements: two strings and two nested objects, each written through that type's own serializer.
 * The INSTANCE and descriptor are built together at class load. serialize writes only the elements
 * that are present, unless the encoder asks for defaults. deserialize reads elements in any order
 * until the end marker, collects one presence bit per element, and passes the mask to the
 * TransferErrorData constructor.
 */
package app.network;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.SerializationErrors;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TransferErrorDataSerializer implements GeneratedSerializer {
    public static final TransferErrorDataSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        TransferErrorDataSerializer transferErrorDataSerializer = new TransferErrorDataSerializer();
        INSTANCE = transferErrorDataSerializer;
        // Element indices are nonce 0, subject 1, otherUser 2 and account 3. The branches in
        // deserialize and the mask bits 1, 2, 4 and 8 follow this order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.network.TransferErrorData", transferErrorDataSerializer, 4);
        // Each addElement passes true, which marks every element optional, so input may leave out
        // any of them.
        pluginGeneratedSerialDescriptor.addElement("nonce", true);
        pluginGeneratedSerialDescriptor.addElement("subject", true);
        pluginGeneratedSerialDescriptor.addElement("otherUser", true);
        pluginGeneratedSerialDescriptor.addElement("account", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The nested parts reuse TransferOtherUserSerializer.INSTANCE and
        // TransferConflictingAccountSerializer.INSTANCE, each wrapped as nullable, so null parts
        // are valid; the order must match the indices above.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(TransferOtherUserSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TransferConflictingAccountSerializer.INSTANCE)};
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.KSerializer
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        TransferErrorData value = (TransferErrorData) obj;
        // Throws NullPointerException for a null value before any structure is opened.
        value.getClass();
        TransferConflictingAccount transferConflictingAccount = value.account;
        TransferOtherUser transferOtherUser = value.otherUser;
        String str = value.subject;
        String str2 = value.nonce;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is written only when it is non-null or the encoder asks for defaults. A
        // payload holding just a nonce therefore yields one key.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        // Nested values go through their own serializer, which opens and closes its own structure
        // inside this one.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || transferOtherUser != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, TransferOtherUserSerializer.INSTANCE, transferOtherUser);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || transferConflictingAccount != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, TransferConflictingAccountSerializer.INSTANCE, transferConflictingAccount);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // i collects one bit per element seen: 1, 2, 4 and 8 for indices 0 to 3.
        int i = 0;
        boolean z = true;
        String str = null;
        String str2 = null;
        TransferOtherUser transferOtherUser = null;
        TransferConflictingAccount transferConflictingAccount = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop. Any other index chooses the branch, so elements can arrive in any
            // order.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex == 3) {
                                transferConflictingAccount = (TransferConflictingAccount) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, TransferConflictingAccountSerializer.INSTANCE, transferConflictingAccount);
                                // Presence is recorded even when the decoded account is null.
                                i |= 8;
                            } else {
                                // An index outside 0 to 3 is not in the descriptor; after
                                // SerializationErrors.unknownField is called, the method returns
                                // null.
                                SerializationErrors.unknownField(decodeElementIndex);
                                return null;
                            }
                        } else {
                            transferOtherUser = (TransferOtherUser) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, TransferOtherUserSerializer.INSTANCE, transferOtherUser);
                            i |= 4;
                        }
                    } else {
                        // In this method str holds subject and str2 holds nonce.
                        str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                        i |= 2;
                    }
                } else {
                    str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Arguments are passed as mask, nonce (str2), subject (str), otherUser, account. Example:
        // input holding only a subject gives mask 2, so every other part is null.
        return new TransferErrorData(i, str2, str, transferOtherUser, transferConflictingAccount);
    }
}
