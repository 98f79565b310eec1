/*
 * Converts SolanaSignMessageResponseData to and from a structure with one string element,
 * "signature". The static block fixes that element at index 0, and the decode loop, the encode
 * call and childSerializers all depend on that index. deserialize gathers the value and a bitmask
 * of the elements seen, then passes both to the data class constructor, which rejects a missing
 * signature. serialize always writes it.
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

public final class SolanaSignMessageResponseDataSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: static initializers run top to bottom, so the descriptor
     * receives this instance rather than null.
     */
    public static final SolanaSignMessageResponseDataSerializer INSTANCE = new SolanaSignMessageResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.SolanaSignMessageResponseData", SolanaSignMessageResponseDataSerializer.INSTANCE, 1);
        // Index 0, and childSerializers lists StringSerializer in the same slot.
        generatedDescriptor.addElement("signature", false);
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
        return SolanaSignMessageResponseDataSerializer.descriptor;
    }

    @Override
    public SolanaSignMessageResponseData deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SolanaSignMessageResponseDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String signature = null;
        // Runs until decodeElementIndex returns -1, the library's DECODE_DONE value. A repeated
        // "signature" keeps the last value, and the mask stays at 1.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                signature = composite.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            }
            else {
                // Indexes other than -1 and 0 go to SerializationErrors.unknownField, and then
                // null is returned without endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        // Example: an empty structure arrives here with signature null and seenFields 0, and the
        // constructor's bit-0 check rejects it.
        return new SolanaSignMessageResponseData(signature, seenFields);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        SolanaSignMessageResponseData data = (SolanaSignMessageResponseData)value;
        SerialDescriptor descriptor = SolanaSignMessageResponseDataSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, data.signature);
        composite.endStructure(descriptor);
    }
}
