/*
 * Reads and writes SolanaSignAndSendTransaction as a structure named signAndSendTransaction, with
 * one required element, data, handled by SolanaSignAndSendDataSerializer. It shares the serial
 * name with the params serializer and differs in its single data element and its annotation value
 * of 1. The static block makes the instance and then the descriptor. Decoding tracks whether data
 * appeared and leaves the missing-field check to the class constructor.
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
import wallet.solana.SolanaSignAndSendData;
import wallet.solana.SolanaSignAndSendDataSerializer;

public final class SolanaSignAndSendTransactionSerializer implements GeneratedSerializer {
    public static final SolanaSignAndSendTransactionSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 is data; it must stay aligned with the descriptor element below.
        return new KSerializer[]{SolanaSignAndSendDataSerializer.instance};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is used.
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
        SolanaSignAndSendData solanaSignAndSendData = null;
        boolean z = true;
        int i2 = 0;
        // Repeats until the decoder returns -1 for the end of the structure.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Stores the decoded data, passing the earlier value as the previous value, and
                // sets bit 0.
                solanaSignAndSendData = (SolanaSignAndSendData) beginStructure.decodeSerializableElement(serialDescriptor, 0, SolanaSignAndSendDataSerializer.instance, solanaSignAndSendData);
                i2 |= 1;
            } else {
                // Any other index is passed to SerializationErrors.unknownField, and null is
                // returned before endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // When data was absent, i2 is 0 and the constructor throws the missing-field exception.
        return new SolanaSignAndSendTransaction(i2, solanaSignAndSendData);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SolanaSignAndSendTransaction solanaSignAndSendTransaction = (SolanaSignAndSendTransaction) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes data at index 0 with the serializer that decoding reads it with.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SolanaSignAndSendDataSerializer.instance, solanaSignAndSendTransaction.data);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance is set before building the descriptor, which receives it as its serializer.
        SolanaSignAndSendTransactionSerializer solanaSignAndSendTransactionSerializer = new SolanaSignAndSendTransactionSerializer();
        instance = solanaSignAndSendTransactionSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("signAndSendTransaction", solanaSignAndSendTransactionSerializer, 1);
        // data is declared required, consistent with the mask-1 check.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Value 1, where the params serializer for signAndSendTransaction uses 0.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
