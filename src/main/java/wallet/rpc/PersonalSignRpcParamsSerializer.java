/*
 * Encodes and decodes PersonalSignRpcParams as a structure with two required elements: a message
 * string at index 0 and an Encoding at index 1. Both directions take the encoding's serializer
 * from slot 1 of PersonalSignRpcParams.serializers, so that array has to stay in step with the
 * indices used here. Decoding collects the fields into locals and a presence mask, then passes all
 * three to the PersonalSignRpcParams constructor.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PersonalSignRpcParamsSerializer implements GeneratedSerializer {
    public static final PersonalSignRpcParamsSerializer INSTANCE = new PersonalSignRpcParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The addElement calls fix the indices, message 0 and encoding 1, and the count 2 must
        // equal the number of calls. false marks each element as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumPersonalSignRpcParams", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("encoding", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned order mirrors the element indices: the string serializer first, then the
        // serializer for the encoding.
        KSerializer kSerializer = PersonalSignRpcParams.serializers[1];
        return new KSerializer[]{StringSerializer.INSTANCE, kSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PersonalSignRpcParams personalSignRpcParams = (PersonalSignRpcParams) value;
        Encoding encoding = personalSignRpcParams.encoding;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = PersonalSignRpcParams.serializers;
        // Neither element is optional, so both are always written, in index order, between
        // beginStructure and endStructure.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, personalSignRpcParams.message);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], encoding);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = PersonalSignRpcParams.serializers;
        boolean decoding = true;
        // Bit 0 marks message as seen and bit 1 marks encoding. A complete object ends with seen =
        // 3, and input that lacks the encoding leaves seen = 1.
        int seen = 0;
        Encoding encoding = null;
        String message = null;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any other value is the index
            // of the element that follows.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                message = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    // An index above 1 is passed to unknownField, and the method then returns null
                    // without reaching endStructure.
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // The current local is passed as previousValue. If the key repeats, the value from
                // the later decode is the one kept, and the bit is simply set again.
                encoding = (Encoding) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], encoding);
                seen |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask and both fields, each null if its key was absent, go to the
        // PersonalSignRpcParams constructor. Nothing in this method checks that both bits are set.
        return new PersonalSignRpcParams(seen, message, encoding);
    }
}
