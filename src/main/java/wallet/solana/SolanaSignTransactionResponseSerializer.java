/*
 * Encodes and decodes SolanaSignTransactionResponse as a one-element structure keyed
 * signedTransaction. serialize writes that string between beginStructure and endStructure.
 * deserialize reads elements until the decoder reports -1, then builds the response with a mask
 * recording whether the string appeared, so the response constructor throws when it did not.
 */
package wallet.solana;

import errors.SerializationErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SolanaSignTransactionResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final SolanaSignTransactionResponseSerializer INSTANCE = new SolanaSignTransactionResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.solana.SolanaSignTransactionResponse", INSTANCE, 1);
        // Registered as non-optional; the wire name equals the field name.
        serialDescriptor.addElement("signedTransaction", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // A single StringSerializer at index 0, matching the only element.
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        SolanaSignTransactionResponse response = (SolanaSignTransactionResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaSignTransactionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, response.signedTransaction);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaSignTransactionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        String signedTransaction = null;
        int reading = 1;
        // Stays 0 when the structure holds no element, which makes the constructor throw.
        int seenFields = 0;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    signedTransaction = input.decodeStringElement(descriptor, 0);
                    // Plain assignment gives the same mask as OR because there is only one bit; a
                    // repeated element just overwrites the string.
                    seenFields = 1;
                    continue;
                }
                // Any index other than -1 or 0 goes to SerializationErrors.unknownField; null is
                // returned only if that call returns normally.
                SerializationErrors.unknownField(index);
                return null;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // The arguments are value then mask, the reverse of the other serializers in this package.
        return new SolanaSignTransactionResponse(signedTransaction, seenFields);
    }
}
