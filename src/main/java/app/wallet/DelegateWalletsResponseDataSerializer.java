/*
 * Converts DelegateWalletsResponseData to and from a structure holding one boolean element,
 * "success". The static block fixes "success" at index 0, and deserialize, serialize and
 * childSerializers address it by that index. deserialize reads the flag and a bitmask of the
 * elements seen, then passes both to the data class constructor. serialize writes the flag
 * unconditionally.
 */
package app.wallet;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DelegateWalletsResponseDataSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, because static initializers execute in textual order, so
     * the descriptor is given this reference and not null.
     */
    public static final DelegateWalletsResponseDataSerializer INSTANCE = new DelegateWalletsResponseDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.DelegateWalletsResponseData", DelegateWalletsResponseDataSerializer.INSTANCE, 1);
        // Index 0, paired with BooleanSerializer in childSerializers.
        generatedDescriptor.addElement("success", false);
        descriptor = generatedDescriptor;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SerialDescriptor getDescriptor() {
        return DelegateWalletsResponseDataSerializer.descriptor;
    }

    @Override
    public DelegateWalletsResponseData deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DelegateWalletsResponseDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        // Starts as false, so if "success" never arrives the constructor receives false with a
        // mask of 0.
        boolean success = false;
        // Ends when decodeElementIndex returns -1, the library's DECODE_DONE value. A repeated
        // "success" keeps the last value.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                success = composite.decodeBooleanElement(descriptor, 0);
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
        // Here the mask comes before the value, the reverse of the string-based data serializers
        // in this package, following this constructor's parameter order.
        return new DelegateWalletsResponseData(seenFields, success);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DelegateWalletsResponseData data = (DelegateWalletsResponseData)value;
        SerialDescriptor descriptor = DelegateWalletsResponseDataSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, data.success);
        composite.endStructure(descriptor);
    }
}
