/*
 * Converts CreateSolanaWalletResponseData to and from a structure with one string element,
 * "publicKey". The descriptor built in the static block fixes that element at index 0, and the
 * decode loop, the encode call and childSerializers all rely on that index. deserialize collects
 * the key and a bitmask of the elements seen, then passes both to the data class constructor,
 * which rejects a missing key. serialize always writes the key.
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

public final class CreateSolanaWalletResponseDataSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: static initializers run top to bottom, so the descriptor
     * receives this instance rather than null.
     */
    public static final CreateSolanaWalletResponseDataSerializer INSTANCE = new CreateSolanaWalletResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.CreateSolanaWalletResponseData", CreateSolanaWalletResponseDataSerializer.INSTANCE, 1);
        // Index 0, and childSerializers lists StringSerializer in the same slot.
        generatedDescriptor.addElement("publicKey", false);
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
        return CreateSolanaWalletResponseDataSerializer.descriptor;
    }

    @Override
    public CreateSolanaWalletResponseData deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CreateSolanaWalletResponseDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String publicKey = null;
        // Runs until decodeElementIndex returns -1, the library's DECODE_DONE value. A repeated
        // "publicKey" keeps the last value, and the mask stays at 1.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                publicKey = composite.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            }
            else {
                // Indexes other than -1 and 0 go to SerializationErrors.unknownField, after which
                // null is returned and endStructure is skipped.
                SerializationErrors.unknownField(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        // Example: an empty structure reaches here with publicKey null and seenFields 0, and the
        // constructor's bit-0 check rejects it.
        return new CreateSolanaWalletResponseData(publicKey, seenFields);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        CreateSolanaWalletResponseData data = (CreateSolanaWalletResponseData)value;
        SerialDescriptor descriptor = CreateSolanaWalletResponseDataSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, data.publicKey);
        composite.endStructure(descriptor);
    }
}
