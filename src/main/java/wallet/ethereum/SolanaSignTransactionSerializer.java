/*
 * Reads and writes SolanaSignTransaction as a structure named signTransaction, with one required
 * element, data, handled by SolanaSignTransactionDataSerializer. It shares its serial name with
 * SolanaSignTransactionParamsSerializer and differs in the element name and in annotation value 1.
 * The static block makes the instance and then the descriptor. Decoding sets a bit when data is
 * read, and the class constructor rejects a mask without it.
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
import wallet.solana.SolanaSignTransactionData;
import wallet.solana.SolanaSignTransactionDataSerializer;

public final class SolanaSignTransactionSerializer implements GeneratedSerializer {
    public static final SolanaSignTransactionSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 is data, aligned with the single descriptor element.
        return new KSerializer[]{SolanaSignTransactionDataSerializer.instance};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the empty array is returned.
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
        SolanaSignTransactionData solanaSignTransactionData = null;
        boolean z = true;
        int i2 = 0;
        // Each pass fetches the next element index, and -1 ends decoding.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Keeps the decoded data, passing the earlier value as the previous value, and
                // sets bit 0.
                solanaSignTransactionData = (SolanaSignTransactionData) beginStructure.decodeSerializableElement(serialDescriptor, 0, SolanaSignTransactionDataSerializer.instance, solanaSignTransactionData);
                i2 |= 1;
            } else {
                // Any index but 0 is sent to SerializationErrors.unknownField, and null is
                // returned before endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A mask of 0 means data was missing, and the constructor then throws.
        return new SolanaSignTransaction(i2, solanaSignTransactionData);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SolanaSignTransaction solanaSignTransaction = (SolanaSignTransaction) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Encodes data at index 0, mirroring deserialize.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SolanaSignTransactionDataSerializer.instance, solanaSignTransaction.data);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance must be assigned before the descriptor, because the descriptor takes it as
        // its serializer.
        SolanaSignTransactionSerializer solanaSignTransactionSerializer = new SolanaSignTransactionSerializer();
        instance = solanaSignTransactionSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("signTransaction", solanaSignTransactionSerializer, 1);
        // data is required, matching the mask-1 check in SolanaSignTransaction.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Value 1, where the params serializer for signTransaction uses 0.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
