/*
 * Reads and writes SolanaSignAndSendTransactionParams as a structure named signAndSendTransaction,
 * with two required elements: params, handled by SolanaSignAndSendParamsSerializer, and caip2,
 * handled as a string. The static block creates the instance and then the two-element descriptor.
 * Decoding accepts the elements in any order and sets one mask bit per element. It then lets the
 * class constructor throw when either element is missing.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import wallet.solana.SolanaSignAndSendParams;
import wallet.solana.SolanaSignAndSendParamsSerializer;

public final class SolanaSignAndSendTransactionParamsSerializer implements GeneratedSerializer {
    public static final SolanaSignAndSendTransactionParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor: index 0 is params and index 1 is caip2.
        return new KSerializer[]{SolanaSignAndSendParamsSerializer.instance, StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Empty, because the class takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        SolanaSignAndSendParams solanaSignAndSendParams = null;
        String str = null;
        boolean z = true;
        int i2 = 0;
        // Runs until decodeElementIndex returns -1. Each element sets its own bit, so a repeated
        // element leaves the mask unchanged.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Index 0 is params; it sets bit 0 (value 1).
                solanaSignAndSendParams = (SolanaSignAndSendParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, SolanaSignAndSendParamsSerializer.instance, solanaSignAndSendParams);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                // Index 1 is caip2, read with the string decoder; it sets bit 1 (value 2).
                str = beginStructure.decodeStringElement(serialDescriptor, 1);
                i2 |= 2;
            } else {
                // Indexes other than 0 and 1 go to SerializationErrors.unknownField, and the
                // method returns null without endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // With both elements read, i2 is 1 | 2 = 3 and the constructor accepts it. With only
        // params read, i2 is 1 and the constructor throws.
        return new SolanaSignAndSendTransactionParams(i2, solanaSignAndSendParams, str);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SolanaSignAndSendTransactionParams solanaSignAndSendTransactionParams = (SolanaSignAndSendTransactionParams) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Encodes params first, then caip2, each at its descriptor index.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SolanaSignAndSendParamsSerializer.instance, solanaSignAndSendTransactionParams.solanaParams);
        beginStructure.encodeStringElement(serialDescriptor, 1, solanaSignAndSendTransactionParams.caip2);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance must exist before the descriptor, because the descriptor is constructed
        // with it.
        SolanaSignAndSendTransactionParamsSerializer solanaSignAndSendTransactionParamsSerializer = new SolanaSignAndSendTransactionParamsSerializer();
        instance = solanaSignAndSendTransactionParamsSerializer;
        // The element count is 2, matching the two addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("signAndSendTransaction", solanaSignAndSendTransactionParamsSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // Both elements are marked not optional, which matches the mask 3 check in the
        // constructor.
        pluginGeneratedSerialDescriptor.addElement("caip2", false);
        // Annotation value 0, as on the other params serializers in this package.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
