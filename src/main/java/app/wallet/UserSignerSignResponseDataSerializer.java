/*
 * Converts UserSignerSignResponseData to and from a structure with one "signature" element holding
 * a byte array, read and written through Base64ByteArraySerializer. The static descriptor fixes
 * that element at index 0. deserialize records the element in a bitmask and hands the mask and
 * bytes to the data class constructor. serialize always writes the signature.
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

public final class UserSignerSignResponseDataSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, because static initializers execute in textual order, so
     * the descriptor receives this instance.
     */
    public static final UserSignerSignResponseDataSerializer INSTANCE = new UserSignerSignResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.UserSignerSignResponseData", UserSignerSignResponseDataSerializer.INSTANCE, 1);
        generatedDescriptor.addElement("signature", false);
        descriptor = generatedDescriptor;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] childSerializers() {
        // Slot 0 matches the "signature" element in the descriptor.
        return new KSerializer[]{Base64ByteArraySerializer.INSTANCE};
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SerialDescriptor getDescriptor() {
        return UserSignerSignResponseDataSerializer.descriptor;
    }

    @Override
    public UserSignerSignResponseData deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UserSignerSignResponseDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        byte[] signature = null;
        // Ends when decodeElementIndex returns -1, the library's DECODE_DONE value.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                // The previous array, null the first time, is passed as the old value. A repeated
                // element replaces it, and the mask stays at 1.
                signature = (byte[])composite.decodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, signature);
                seenFields |= 1;
            }
            else {
                // Other indexes go to SerializationErrors.unknownField, and null is returned
                // without calling endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        // The mask comes first here, matching this constructor's parameter order. Example: with no
        // "signature", the constructor gets mask 0 and a null array.
        return new UserSignerSignResponseData(seenFields, signature);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserSignerSignResponseData data = (UserSignerSignResponseData)value;
        SerialDescriptor descriptor = UserSignerSignResponseDataSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, Base64ByteArraySerializer.INSTANCE, data.signature);
        composite.endStructure(descriptor);
    }
}
