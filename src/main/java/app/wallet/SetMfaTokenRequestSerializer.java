/*
 * Converts SetMfaTokenResponse to and from a structure with a single string element, "id", at
 * index 0. The descriptor is built once in the static block and shared by every method.
 * deserialize records the elements it reads in a bitmask and relies on the SetMfaTokenResponse
 * constructor to reject a missing id. serialize always writes the id.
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
 * Serializes SetMfaTokenResponse. The serial name "lanvira:mfa:set-token" is the value the sealed
 * success-response serializer uses to select this subtype, so changing it changes the wire format.
 */
public final class SetMfaTokenRequestSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block because static initializers run in textual order; the block
     * passes this instance to the descriptor, which would get null if the order were swapped.
     */
    public static final SetMfaTokenRequestSerializer INSTANCE = new SetMfaTokenRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("lanvira:mfa:set-token", SetMfaTokenRequestSerializer.INSTANCE, 1);
        // Element 0, matching decodeStringElement, encodeStringElement and the StringSerializer
        // slot in childSerializers.
        generatedDescriptor.addElement("id", false);
        // The sealed success-response serializer uses the same DiscriminatorAnnotation value.
        generatedDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = generatedDescriptor;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SerialDescriptor getDescriptor() {
        return SetMfaTokenRequestSerializer.descriptor;
    }

    @Override
    public SetMfaTokenResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SetMfaTokenRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String requestId = null;
        // Ends when decodeElementIndex returns -1, the library's DECODE_DONE value. A repeated
        // "id" overwrites the earlier value, and the mask stays at 1.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                requestId = composite.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            }
            else {
                // Any index other than -1 or 0 goes to SerializationErrors.unknownField, and null
                // is returned without calling endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        // Example: no "id" in the input leaves seenFields 0, and the constructor's check 1 != (0 &
        // 1) rejects it.
        return new SetMfaTokenResponse(requestId, seenFields);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        SetMfaTokenResponse response = (SetMfaTokenResponse)value;
        SerialDescriptor descriptor = SetMfaTokenRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, response.requestId);
        composite.endStructure(descriptor);
    }
}
