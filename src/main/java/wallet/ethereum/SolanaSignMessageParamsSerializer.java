/*
 * Reads and writes SolanaSignMessageParams as a structure named signMessage, with one required
 * element, params, handled by SolanaMessageParamsSerializer. The static block creates the instance
 * and then a descriptor that refers to it. The decode loop marks whether params was read in a
 * one-bit mask. That mask goes to the class constructor, which throws when the bit is missing.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import wallet.solana.SolanaMessageParams;
import wallet.solana.SolanaMessageParamsSerializer;

public final class SolanaSignMessageParamsSerializer implements GeneratedSerializer {
    public static final SolanaSignMessageParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 is params; this order must match the descriptor element.
        return new KSerializer[]{SolanaMessageParamsSerializer.instance};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Returns the empty array, since the class is not generic.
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
        SolanaMessageParams solanaMessageParams = null;
        boolean z = true;
        int i2 = 0;
        // Reads element indexes until -1 signals the end, so the field order in the input is not
        // fixed.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Decodes params with the earlier value as the previous value, and sets bit 0.
                solanaMessageParams = (SolanaMessageParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, SolanaMessageParamsSerializer.instance, solanaMessageParams);
                i2 |= 1;
            } else {
                // An unexpected index is handed to SerializationErrors.unknownField, and decoding
                // returns null without endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // i2 = 0 at this point means params was absent, and the constructor then throws.
        return new SolanaSignMessageParams(i2, solanaMessageParams);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SolanaSignMessageParams solanaSignMessageParams = (SolanaSignMessageParams) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes solanaParams as element 0, mirroring the decode path.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SolanaMessageParamsSerializer.instance, solanaSignMessageParams.solanaParams);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance is created and stored before the descriptor, because the descriptor takes
        // it as a constructor argument.
        SolanaSignMessageParamsSerializer solanaSignMessageParamsSerializer = new SolanaSignMessageParamsSerializer();
        instance = solanaSignMessageParamsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("signMessage", solanaSignMessageParamsSerializer, 1);
        // params is required, as false means not optional.
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // Value 0, shared with the other params serializers here.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
