/*
 * Encodes and decodes ApiAuthenticationOptionsResponse as a structure with one required element,
 * options, whose content is handled by ApiAuthenticationOptionsSerializer. The static block
 * creates the single INSTANCE and the descriptor that points back to it. Both serialize and
 * deserialize pass that descriptor to every element call. Decoding collects a presence mask and
 * hands it, with the decoded options, to the response's mask constructor.
 */
package passkey;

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

public final class ApiAuthenticationOptionsResponseSerializer implements GeneratedSerializer {
    public static final ApiAuthenticationOptionsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiAuthenticationOptionsResponseSerializer apiAuthenticationOptionsResponseSerializer = new ApiAuthenticationOptionsResponseSerializer();
        INSTANCE = apiAuthenticationOptionsResponseSerializer;
        // The descriptor is built around this serializer with room for one element. addElement's
        // false marks options as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiAuthenticationOptionsResponse", apiAuthenticationOptionsResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("options", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ApiAuthenticationOptionsSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiAuthenticationOptionsResponse apiAuthenticationOptionsResponse = (ApiAuthenticationOptionsResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // options is always written, with no default check, because it has no default.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ApiAuthenticationOptionsSerializer.INSTANCE, apiAuthenticationOptionsResponse.options);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        ApiAuthenticationOptions apiAuthenticationOptions = null;
        boolean reading = true;
        int seen = 0;
        // Keys may arrive in any order or not at all, so the loop keeps asking for the next index
        // until decodeElementIndex returns -1.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                apiAuthenticationOptions = (ApiAuthenticationOptions) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ApiAuthenticationOptionsSerializer.INSTANCE, apiAuthenticationOptions);
                // seen becomes 1 once options is read. If the key never appears, seen stays 0 and
                // options stays null for the constructor.
                seen = 1;
            } else {
                // Any index other than 0 is reported through SerializationErrors.unknownField, and
                // decoding ends with null.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // endStructure runs before the object is built, so the decoder has finished with the
        // structure when the constructor checks the mask.
        return new ApiAuthenticationOptionsResponse(seen, apiAuthenticationOptions);
    }
}
