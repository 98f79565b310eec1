/*
 * kotlinx.serialization serializer for OtpInitResponse with one required boolean element, success.
 * The static block builds the descriptor once. serialize writes element 0. deserialize reads
 * indexes until the decoder reports the end, then leaves it to the OtpInitResponse constructor to
 * reject input without the field. As a result, a decoded false always comes from the input and
 * never from the local default.
 */
package auth.session;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OtpInitResponseSerializer implements GeneratedSerializer {
    public static final OtpInitResponseSerializer INSTANCE = new OtpInitResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.auth.internal.OtpInitResponse", INSTANCE, 1);
        // false makes success required, so an absent field is an error rather than false.
        descriptorBuilder.addElement("success", false);
        descriptor = descriptorBuilder;
    }

    /**
     * Entry 0 matches element 0, the boolean success.
     */
    @Override public final KSerializer[] childSerializers() { return new KSerializer[]{BooleanSerializer.INSTANCE}; }

    @Override public final KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }

    @Override public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override public final void serialize(Encoder encoder, Object value) {
        OtpInitResponse response = (OtpInitResponse)value;
        // A null value throws NullPointerException before any structure is opened.
        response.getClass();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeBooleanElement(descriptor, 0, response.success);
        compositeEncoder.endStructure(descriptor);
    }

    @Override public final Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int reading = 1;
        int seen = 0;
        // false is only a placeholder; if success is never read, seen stays 0 and the constructor
        // throws.
        boolean success = false;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    success = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    // A repeated success key overwrites the earlier value, so the last one wins.
                    seen = 1;
                }
                else {
                    // Any index other than 0 is reported through SerializationErrors.unknownField.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            else reading = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // Example: {"success":true} gives seen 1 and success true, while {} gives seen 0 and a
        // missing-field error.
        return new OtpInitResponse(seen, success);
    }
}
