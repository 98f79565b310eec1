/*
 * Encodes and decodes EthereumSecp256k1SignRequest as a structure named secp256k1_sign with one
 * required element, data, whose contents SignRpcResponseSerializer handles. Its descriptor is
 * built once with kind 1, giving the discriminator "method". It serves both directions and also
 * the request's missing-field error. Decoding reads indices until done, keeps data and a one-bit
 * mask, and passes both to the mask-checked constructor.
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
import wallet.rpc.SignRpcResponse;
import wallet.rpc.SignRpcResponseSerializer;

public final class Secp256k1SignRequestSerializer implements GeneratedSerializer {
    /**
     * Set before the static block, which hands it to the descriptor.
     */
    public static final Secp256k1SignRequestSerializer INSTANCE = new Secp256k1SignRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("secp256k1_sign", INSTANCE, 1);
        // Required element at index 0; false means not optional.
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
        // Slot 0 holds the serializer for data.
        return new KSerializer[]{SignRpcResponseSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EthereumSecp256k1SignRequest ethereumSecp256k1SignRequest = (EthereumSecp256k1SignRequest) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes data as element 0 inside the open structure.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SignRpcResponseSerializer.INSTANCE, ethereumSecp256k1SignRequest.data);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        SignRpcResponse signRpcResponse = null;
        boolean z = true;
        int i = 0;
        // Ends when decodeElementIndex returns -1; elements may arrive in any order.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                signRpcResponse = (SignRpcResponse) beginStructure.decodeSerializableElement(serialDescriptor, 0, SignRpcResponseSerializer.INSTANCE, signRpcResponse);
                // Records data as read; a final mask of 0 makes the constructor throw.
                i = 1;
            } else {
                // Other indices are reported through SerializationErrors.unknownField, and the
                // method returns null.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Input with data gives mask 1 and a built value; an empty object gives mask 0 and a
        // missing-field error.
        return new EthereumSecp256k1SignRequest(i, signRpcResponse);
    }
}
