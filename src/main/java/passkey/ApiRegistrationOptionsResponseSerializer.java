/*
 * Converts ApiRegistrationOptionsResponse objects to and from a structure with one required
 * element, options, and hands that element's content to ApiRegistrationOptionsSerializer.
 * Serialize writes the single element. Deserialize reads elements until the end marker, records
 * presence in a mask, and passes the value and mask to the ApiRegistrationOptionsResponse
 * constructor.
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

public final class ApiRegistrationOptionsResponseSerializer implements GeneratedSerializer {
    public static final ApiRegistrationOptionsResponseSerializer INSTANCE = new ApiRegistrationOptionsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiRegistrationOptionsResponse", INSTANCE, 1);
        // false makes options required, and index 0 is the only valid element index.
        pluginGeneratedSerialDescriptor.addElement("options", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One entry, matching the single element in the descriptor.
        return new KSerializer[]{ApiRegistrationOptionsSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ApiRegistrationOptionsResponse apiRegistrationOptionsResponse = (ApiRegistrationOptionsResponse) obj;
        // Throws NullPointerException on a null argument before output starts.
        apiRegistrationOptionsResponse.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeSerializableElement(serialDescriptor, 0, ApiRegistrationOptionsSerializer.INSTANCE, apiRegistrationOptionsResponse.options);
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Loop flag held as an int: nonzero keeps reading, and 0 stops after the end marker.
        int decoding = 1;
        ApiRegistrationOptions apiRegistrationOptions = null;
        int seen = 0;
        while (decoding != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // A repeated options key decodes again with the earlier object passed as the old
                // value; value 1 in the mask marks it present.
                apiRegistrationOptions = (ApiRegistrationOptions) input.decodeSerializableElement(serialDescriptor, 0, ApiRegistrationOptionsSerializer.INSTANCE, apiRegistrationOptions);
                seen |= 1;
            } else {
                // Any index other than 0 or -1 goes to SerializationErrors.unknownField; if that
                // call returns, the result is null and the structure is left open.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(serialDescriptor);
        // If the input had no options key, seen is 0 and the constructor gets a mask lacking bit
        // 1.
        return new ApiRegistrationOptionsResponse(seen, apiRegistrationOptions);
    }
}
