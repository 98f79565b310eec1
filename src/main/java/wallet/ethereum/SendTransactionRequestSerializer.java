/*
 * Encodes and decodes EthereumSendTransactionRequest as a structure named eth_sendTransaction with
 * one required element, data, delegated to SendTransactionResponseDataSerializer. It shares its
 * serial name with the params serializer but names its element data, and kind 1 tags it with the
 * discriminator "method". Decoding loops over element indices, keeps data in a local with a
 * one-bit mask, and hands both to the mask-checked constructor.
 */
package wallet.ethereum;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import wallet.rpc.SendTransactionResponseData;
import wallet.rpc.SendTransactionResponseDataSerializer;

public final class SendTransactionRequestSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, so the descriptor receives this instance as owner.
     */
    public static final SendTransactionRequestSerializer INSTANCE = new SendTransactionRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eth_sendTransaction", INSTANCE, 1);
        // Index 0, not optional.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 is the data serializer, in step with the element index.
        return new KSerializer[]{SendTransactionResponseDataSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EthereumSendTransactionRequest ethereumSendTransactionRequest = (EthereumSendTransactionRequest) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes data as element 0, between opening and closing the structure.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SendTransactionResponseDataSerializer.INSTANCE, ethereumSendTransactionRequest.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        SendTransactionResponseData sendTransactionResponseData = null;
        boolean z = true;
        int i = 0;
        // Continues until decodeElementIndex returns -1; a repeated data element gets the earlier
        // value as the previous value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                sendTransactionResponseData = (SendTransactionResponseData) beginStructure.decodeSerializableElement(serialDescriptor, 0, SendTransactionResponseDataSerializer.INSTANCE, sendTransactionResponseData);
                // Only one element exists, so the mask is simply set to 1.
                i = 1;
            } else {
                // Any other index is passed to SerializationErrors.unknownField, after which null
                // is returned.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // With data present the mask is 1 and the value is built; without it the constructor
        // throws.
        return new EthereumSendTransactionRequest(i, sendTransactionResponseData);
    }
}
