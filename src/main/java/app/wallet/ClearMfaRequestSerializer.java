/*
 * Converts ClearMfaResponse to and from a structure with a single string element, "id". The static
 * block builds the descriptor once, and every method reaches the element through that descriptor
 * by index. deserialize walks the elements the decoder reports and records each one it reads in a
 * bitmask. It leaves the missing-field check to the ClearMfaResponse constructor, while serialize
 * always writes the id.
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
 * Serializes ClearMfaResponse under the serial name "lanvira:mfa:clear". The sealed success-response
 * serializer matches on this name, so it must stay unique among the subtypes.
 */
public final class ClearMfaRequestSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block on purpose: static initializers run in textual order, so
     * INSTANCE is already set when the block passes it to the descriptor, and moving it below
     * would pass null.
     */
    public static final ClearMfaRequestSerializer INSTANCE = new ClearMfaRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("lanvira:mfa:clear", ClearMfaRequestSerializer.INSTANCE, 1);
        // This is element 0, the index used by decodeStringElement and encodeStringElement and the
        // slot StringSerializer fills in childSerializers, so the three must stay aligned.
        generatedDescriptor.addElement("id", false);
        // The sealed success-response serializer carries the same DiscriminatorAnnotation value.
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
        return ClearMfaRequestSerializer.descriptor;
    }

    @Override
    public ClearMfaResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ClearMfaRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String requestId = null;
        // The loop ends when decodeElementIndex returns -1, the library's DECODE_DONE value. A
        // repeated "id" overwrites the earlier value, and OR-ing the bit again leaves the mask at
        // 1.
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
                // Any index other than -1 or 0 is handed to SerializationErrors.unknownField, and
                // the method then returns null without calling endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        // Example: input without "id" leaves seenFields at 0 and requestId null, so the
        // constructor's test 1 != (0 & 1) fails the decode.
        return new ClearMfaResponse(requestId, seenFields);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ClearMfaResponse response = (ClearMfaResponse)value;
        SerialDescriptor descriptor = ClearMfaRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, response.requestId);
        composite.endStructure(descriptor);
    }
}
