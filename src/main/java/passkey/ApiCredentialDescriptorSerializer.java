/*
 * Converts ApiCredentialDescriptor to and from kotlinx formats through one shared instance. A
 * static descriptor names the three elements id, type and transports and marks only transports
 * optional. serialize writes elements in index order. deserialize reads them in whatever order the
 * decoder gives and records each one as a bit in flags. It then passes those bits to the flag
 * constructor, which enforces the required fields and applies defaults.
 */
package passkey;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiCredentialDescriptorSerializer implements GeneratedSerializer {
    public static final ApiCredentialDescriptorSerializer INSTANCE = new ApiCredentialDescriptorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 must match the addElement calls below, whose order fixes indices 0
        // to 2 used everywhere in this class.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiCredentialDescriptor", INSTANCE, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("transports", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 reuses the list serializer stored on the data class and wraps it to allow null,
        // since transports may be absent.
        KSerializer nullableTransports = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ApiCredentialDescriptor.$childSerializers[2]);
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, nullableTransports};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so an empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiCredentialDescriptor value = (ApiCredentialDescriptor) obj;
        // Calling getClass on a null value throws NullPointerException, so a null input fails here
        // before any output is begun.
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        KSerializer[] serializers = ApiCredentialDescriptor.$childSerializers;
        String id = value.id;
        List<String> transports = value.transports;
        output.encodeStringElement(desc, 0, id);
        output.encodeStringElement(desc, 1, value.type);
        // The optional element is written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 2) || transports != null) {
            output.encodeNullableSerializableElement(desc, 2, serializers[2], transports);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = ApiCredentialDescriptor.$childSerializers;
        int flags = 0;
        String id = null;
        String type = null;
        List<String> transports = null;
        int index;
        do {
            // -1 means the decoder has no more elements. Any other index names the element just
            // reached, so a key that appears twice is read again and its bit set again.
            index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                id = input.decodeStringElement(desc, 0);
                flags |= 1;
            } else if (index == 1) {
                type = input.decodeStringElement(desc, 1);
                flags |= 2;
            } else if (index == 2) {
                // The current list is passed as the previous value. Bit 4 is set even when the
                // decoded list is null, so the constructor keeps that null.
                transports = (List<String>) input.decodeNullableSerializableElement(desc, 2, serializers[2], transports);
                flags |= 4;
            } else {
                // Indices beyond 2 are handed to SerializationErrors.unknownField.
                errors.SerializationErrors.unknownField(index);
                return null;
            }
        } while(index != -1);

        input.endStructure(desc);
        // Example: input with id and type only ends with flags 3, so transports stays null. Input
        // lacking type ends with flags 1 or 5, and the constructor reports the missing field.
        return new ApiCredentialDescriptor(flags, id, type, transports);
    }
}
