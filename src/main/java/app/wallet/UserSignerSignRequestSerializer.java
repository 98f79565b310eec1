/*
 * Converts UserSignerSignResponse to and from a two-element structure: a string "id" at index 0
 * and a nested "data" object at index 1, handled by UserSignerSignResponseDataSerializer.
 * deserialize tracks the elements it reads in a two-bit mask and passes the mask with both values
 * to the UserSignerSignResponse constructor, which needs both bits. serialize writes id and then
 * data every time. The descriptor, childSerializers and both methods must agree on these indices.
 */
package app.wallet;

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
import kotlinx.serialization.internal.StringSerializer;
import wallet.ethereum.DiscriminatorAnnotation;

/**
 * Serializes UserSignerSignResponse under the serial name "lanvira:user-signer:sign". That name is
 * the key the sealed success-response serializer uses to pick this subtype.
 */
public final class UserSignerSignRequestSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, because static initializers execute in textual order; the
     * block passes this instance to the descriptor.
     */
    public static final UserSignerSignRequestSerializer INSTANCE = new UserSignerSignRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The capacity of 2 matches the two addElement calls below, which assign indices 0 and 1.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("lanvira:user-signer:sign", UserSignerSignRequestSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("data", false);
        generatedDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = generatedDescriptor;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] childSerializers() {
        // The order matches the descriptor: index 0 is the string, and index 1 is the nested data.
        return new KSerializer[]{StringSerializer.INSTANCE, UserSignerSignResponseDataSerializer.INSTANCE};
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SerialDescriptor getDescriptor() {
        return UserSignerSignRequestSerializer.descriptor;
    }

    @Override
    public UserSignerSignResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UserSignerSignRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String requestId = null;
        UserSignerSignResponseData data = null;
        // Ends when decodeElementIndex returns -1, the library's DECODE_DONE value. Index 0 sets
        // mask bit value 1, and index 1 sets bit value 2.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                requestId = composite.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            }
            else if(index != 1) {
                SerializationErrors.unknownField(index);
                return null;
            }
            else {
                // If "data" repeats, the earlier value is passed back as the previous value; on
                // the first read that value is null.
                data = (UserSignerSignResponseData)composite.decodeSerializableElement(descriptor, 1, UserSignerSignResponseDataSerializer.INSTANCE, data);
                seenFields |= 2;
            }
        }

        composite.endStructure(descriptor);
        // Example: reading only "id" gives seenFields 1, and the constructor compares 1 & 3 = 1
        // with 3 and rejects it.
        return new UserSignerSignResponse(seenFields, requestId, data);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        UserSignerSignResponse response = (UserSignerSignResponse)value;
        SerialDescriptor descriptor = UserSignerSignRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, response.requestId);
        composite.encodeSerializableElement(descriptor, 1, UserSignerSignResponseDataSerializer.INSTANCE, response.data);
        composite.endStructure(descriptor);
    }
}
