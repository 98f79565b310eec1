/*
 * Reads and writes SolanaSignMessage as a structure named signMessage, with one required element,
 * data, handled by SolanaSignMessageDataSerializer. It uses the same serial name as
 * SolanaSignMessageParamsSerializer and differs in its element name and in annotation value 1. The
 * static block sets up the instance and then the descriptor. Decoding records whether data
 * appeared and leaves rejection to the constructor.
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
import wallet.solana.SolanaSignMessageData;
import wallet.solana.SolanaSignMessageDataSerializer;

public final class SolanaSignMessageSerializer implements GeneratedSerializer {
    public static final SolanaSignMessageSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 is data, paired with the single descriptor element.
        return new KSerializer[]{SolanaSignMessageDataSerializer.instance};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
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
        SolanaSignMessageData solanaSignMessageData = null;
        boolean z = true;
        int i2 = 0;
        // Loops until the decoder signals the end with -1.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Stores data, passing the earlier value as the previous value, and sets bit 0.
                solanaSignMessageData = (SolanaSignMessageData) beginStructure.decodeSerializableElement(serialDescriptor, 0, SolanaSignMessageDataSerializer.instance, solanaSignMessageData);
                i2 |= 1;
            } else {
                // Any other index triggers SerializationErrors.unknownField and a null return,
                // skipping endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A zero mask makes the constructor throw, so missing data never yields an object.
        return new SolanaSignMessage(i2, solanaSignMessageData);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SolanaSignMessage solanaSignMessage = (SolanaSignMessage) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Encodes data at index 0 with the same serializer that decoding uses.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SolanaSignMessageDataSerializer.instance, solanaSignMessage.data);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance is stored first because the descriptor is built with a reference to it.
        SolanaSignMessageSerializer solanaSignMessageSerializer = new SolanaSignMessageSerializer();
        instance = solanaSignMessageSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("signMessage", solanaSignMessageSerializer, 1);
        // data is required, which matches the mask check in SolanaSignMessage.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Value 1, where the params serializer for signMessage uses 0.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
