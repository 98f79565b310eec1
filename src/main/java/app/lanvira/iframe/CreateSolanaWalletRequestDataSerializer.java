/*
 * kotlinx serializer for `CreateSolanaWalletRequestData`. A static descriptor defines two
 * elements: `accessToken` at index 0 and `ethereumAddress` at index 1. `serialize` writes them in
 * that order. `deserialize` accepts them in whatever order the decoder reports, then passes a
 * seen-bits mask to the data class constructor, which rejects input lacking either element. The
 * indices must agree across the descriptor, `childSerializers`, `serialize` and `deserialize`.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CreateSolanaWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so `INSTANCE` is already set when the descriptor is built
     * with it.
     */
    public static final CreateSolanaWalletRequestDataSerializer INSTANCE = new CreateSolanaWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is fixed here, so moving or renaming the Java class leaves the encoded
        // type name unchanged. The 2 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "io.lanvira.sdk.webview.CreateSolanaWalletRequestData",
                        INSTANCE,
                        2);
        // `false` marks the element as not optional, so input without it fails in the
        // constructor's mask check instead of getting a default.
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("ethereumAddress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match element indices. Index 1 is wrapped as nullable, so null addresses
        // are accepted.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so no serializers are supplied for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder
                                        encoder, Object obj) {
        CreateSolanaWalletRequestData instance = (CreateSolanaWalletRequestData) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, instance.accessToken);
        StringSerializer strSerial = StringSerializer.INSTANCE;
        // Written as a nullable element so a null address encodes rather than failing.
        output.encodeNullableSerializableElement(serialDesc, 1, strSerial, instance.ethereumAddress);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
        int index;
        // Both values start as null and stay null if their element never appears. The mask, not
        // these values, records whether an element was seen.
        String string = null;
        String string2 = null;
        boolean decodeSeq = true;
        int type = 0;
        while (decodeSeq) {
            // -1 is the decoder's "done" index and ends the loop.
            index = decoder2.decodeElementIndex(serialDesc);
            if (index == -1) {
                decodeSeq = false;
            } else {
                if (index != 0) {
                    if (index == 1) {
                        string2 = (String) decoder2.decodeNullableSerializableElement(serialDesc, 1,
                                StringSerializer.INSTANCE, string2);
                        // Sets bit 1 even when the decoded address is null.
                        type |= 2;
                    } else {
                        // Any index other than 0 or 1 is handed to
                        // `errors.SerializationErrors.unknownField`.
                        errors.SerializationErrors.unknownField(index);
                        return null;
                    }
                } else {
                    string = decoder2.decodeStringElement(serialDesc, 0);
                    type |= 1;
                }
            }
        }
        decoder2.endStructure(serialDesc);
        // Example: input with only `accessToken` leaves `type` = 1, and the constructor then
        // reports `ethereumAddress` as missing.
        return new CreateSolanaWalletRequestData(type, string, string2);
    }
}
