/*
 * Converts GenerateSiweMessageResponse to and from any kotlinx.serialization format using a fixed
 * three-element descriptor. serialize writes the fields in element order 0, 1, 2 between
 * beginStructure and endStructure. deserialize accepts elements in whatever order the decoder
 * yields them, records each one in a bit mask and passes that mask to the response constructor,
 * which throws if any field is missing. childSerializers must list one string serializer per
 * element, in the descriptor's index order.
 */
package auth.siwe;

import errors.SerializationErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class GenerateSiweMessageResponseSerializer implements GeneratedSerializer {
    public static final GenerateSiweMessageResponseSerializer INSTANCE = new GenerateSiweMessageResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Element indices follow the order of the addElement calls, and the false flag registers
        // each element as non-optional. The wire name for index 2 is expires_at, not the Java
        // field name expiresAt.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.siwe.GenerateSiweMessageResponse", INSTANCE, 3);
        serialDescriptor.addElement("nonce", false);
        serialDescriptor.addElement("address", false);
        serialDescriptor.addElement("expires_at", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] childSerializers = new kotlinx.serialization.KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The response type declares no type parameters, so there is nothing to list here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        GenerateSiweMessageResponse response = (GenerateSiweMessageResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GenerateSiweMessageResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, response.nonce);
        output.encodeStringElement(descriptor, 1, response.address);
        output.encodeStringElement(descriptor, 2, response.expiresAt);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GenerateSiweMessageResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        String nonce = null;
        // Loop flag that drops to 0 once decodeElementIndex returns -1.
        int reading = 1;
        // Bit i is set when element i is read; for example, nonce plus address gives 1 | 2 = 3.
        int seenFields = 0;
        String address = null;
        String expiresAt = null;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // If an element appears twice, the later value overwrites the earlier one
                        // and its bit simply stays set.
                        if (index == 2) {
                            expiresAt = input.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        }
                        // Any index other than -1, 0, 1 or 2 goes to
                        // SerializationErrors.unknownField; null is returned only if that call
                        // returns normally.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    address = input.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                nonce = input.decodeStringElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        // endStructure runs before construction, so the whole structure is consumed even when the
        // constructor then throws for a missing field.
        input.endStructure(descriptor);
        return new GenerateSiweMessageResponse(seenFields, nonce, address, expiresAt);
    }
}
