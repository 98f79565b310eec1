/*
 * kotlinx.serialization serializer for AuthenticateRequest with a single required string element.
 * The static block builds the descriptor once and tags it with a ResourceAnnotation that holds the
 * "{loginTypeApiPath}/authenticate" path template. serialize writes element 0. deserialize loops
 * over element indexes until the decoder reports the end, then leaves it to the
 * AuthenticateRequest constructor to reject input that lacked the field. INSTANCE is the one
 * shared serializer.
 */
package auth.session;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticateResourceSerializer implements GeneratedSerializer {
    public static final AuthenticateResourceSerializer INSTANCE = new AuthenticateResourceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 1 passed here must match the single addElement call that follows.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.auth.internal.AuthenticateResource", INSTANCE, 1);
        // false marks the element as not optional, so input without it is a missing-field error,
        // not a default value.
        descriptorBuilder.addElement("loginTypeApiPath", false);
        descriptorBuilder.pushClassAnnotation(new app.wallet.api.ResourceAnnotation("{loginTypeApiPath}/authenticate", 1));
        descriptor = descriptorBuilder;
    }

    /**
     * Array order must follow element indexes: position 0 is the string serializer for
     * loginTypeApiPath.
     */
    @Override public final KSerializer[] childSerializers() { return new KSerializer[]{StringSerializer.INSTANCE}; }

    @Override public final KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY; }

    @Override public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override public final void serialize(Encoder encoder, Object value) {
        AuthenticateRequest request = (AuthenticateRequest)value;
        // Rejects a null value with NullPointerException before any structure is opened.
        request.getClass();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, request.loginTypeApiPath);
        compositeEncoder.endStructure(descriptor);
    }

    @Override public final Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String loginTypeApiPath = null;
        // reading stays 1 until decodeElementIndex returns -1, which is the end-of-structure
        // value; seen collects one bit per field that was read.
        int reading = 1;
        int seen = 0;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    loginTypeApiPath = compositeDecoder.decodeStringElement(descriptor, 0);
                    // If the key appears more than once, each read overwrites the previous value,
                    // so the last value wins and seen stays 1.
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
        // endStructure runs only after the loop ends normally, so the decoder's structure is
        // closed before the object is built.
        compositeDecoder.endStructure(descriptor);
        // Example: for an empty object, seen is 0 and the constructor throws the missing-field
        // error; for {"loginTypeApiPath":"email"}, seen is 1 and the request holds "email".
        return new AuthenticateRequest(loginTypeApiPath, seen);
    }
}
