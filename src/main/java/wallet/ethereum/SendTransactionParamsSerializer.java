/*
 * Encodes and decodes EthereumSendTransactionParams as a structure named eth_sendTransaction with
 * two required elements, params and caip2. Params goes to the wallet.rpc serializer of the same
 * simple name, so that one is written fully qualified to avoid the clash with this class; caip2
 * goes to Caip2ChainIdSerializer. Decoding accepts the elements in any order and ors one bit per
 * element into a mask. The constructor then throws unless both bits are set.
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
import wallet.rpc.Caip2ChainId;
import wallet.rpc.Caip2ChainIdSerializer;
import wallet.rpc.SendTransactionRpcParams;

public final class SendTransactionParamsSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, which passes it to the descriptor.
     */
    public static final SendTransactionParamsSerializer INSTANCE = new SendTransactionParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Two elements; indices 0 and 1 here must match the branches in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eth_sendTransaction", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        pluginGeneratedSerialDescriptor.addElement("caip2", false);
        // Kind 0 gives this descriptor the discriminator "method".
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches element indices: params first, then caip2.
        return new KSerializer[]{wallet.rpc.SendTransactionParamsSerializer.INSTANCE, Caip2ChainIdSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EthereumSendTransactionParams ethereumSendTransactionParams = (EthereumSendTransactionParams) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Output order is params then caip2, but the decoder does not rely on that order.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, wallet.rpc.SendTransactionParamsSerializer.INSTANCE, ethereumSendTransactionParams.ethereumParams);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, Caip2ChainIdSerializer.INSTANCE, ethereumSendTransactionParams.caip2);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // One bit per field read: 1 for params, 2 for caip2.
        int i = 0;
        SendTransactionRpcParams sendTransactionRpcParams = null;
        Caip2ChainId caip2ChainId = null;
        // Runs until -1; each known index decodes its element and sets its bit.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                sendTransactionRpcParams = (SendTransactionRpcParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, wallet.rpc.SendTransactionParamsSerializer.INSTANCE, sendTransactionRpcParams);
                // Or-ing keeps the caip2 bit if caip2 came first; e.g. caip2 then params gives 2,
                // then 3.
                i |= 1;
            } else if (decodeElementIndex == 1) {
                caip2ChainId = (Caip2ChainId) beginStructure.decodeSerializableElement(serialDescriptor, 1, Caip2ChainIdSerializer.INSTANCE, caip2ChainId);
                i |= 2;
            } else {
                // Any other index goes to SerializationErrors.unknownField, and null is returned.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask 3 builds the value; 0, 1 or 2 (an element missing) makes the constructor throw.
        return new EthereumSendTransactionParams(i, sendTransactionRpcParams, caip2ChainId);
    }
}
