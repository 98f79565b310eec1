/*
 * Encodes and decodes SolanaRpcError as a two-element structure: index 0 is the integer code and
 * index 1 is the string message. serialize writes both in index order inside one structure.
 * deserialize accepts them in any order, tracks which ones arrived in a bit mask and leaves it to
 * the SolanaRpcError constructor to reject a missing one. childSerializers lists IntSerializer and
 * then StringSerializer to match those indices.
 */
package wallet.solana;

import errors.SerializationErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SolanaRpcErrorSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final SolanaRpcErrorSerializer INSTANCE = new SolanaRpcErrorSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.solana.SolanaRpcError", INSTANCE, 2);
        // Both elements are registered as non-optional, and their wire names equal the field
        // names.
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        SolanaRpcError error = (SolanaRpcError) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaRpcErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, error.code);
        output.encodeStringElement(descriptor, 1, error.message);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaRpcErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        String message = null;
        int reading = 1;
        int seenFields = 0;
        // 0 is only a placeholder; if code never arrives, bit 1 stays clear and the constructor
        // throws.
        int code = 0;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        message = input.decodeStringElement(descriptor, 1);
                        // If an element appears twice, the later value overwrites the earlier one
                        // and keeps its bit set.
                        seenFields |= 2;
                        continue;
                    }
                    // Any index other than -1, 0 or 1 goes to SerializationErrors.unknownField;
                    // null is returned only if that call returns normally.
                    SerializationErrors.unknownField(index);
                    return null;
                }
                code = input.decodeIntElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        // endStructure runs before construction, so the decoder finishes the structure even when a
        // field turns out to be missing.
        input.endStructure(descriptor);
        return new SolanaRpcError(seenFields, code, message);
    }
}
