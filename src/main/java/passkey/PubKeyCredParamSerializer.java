/*
 * Converts PubKeyCredParam values, a string type and an int alg, to and from kotlinx formats
 * through one shared instance. Both descriptor elements are required. serialize writes them in
 * index order. deserialize accepts them in any order, marks each one read in a two-bit mask and
 * hands the mask and values to PubKeyCredParam's flag constructor.
 */
package passkey;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PubKeyCredParamSerializer implements GeneratedSerializer {
    public static final PubKeyCredParamSerializer INSTANCE = new PubKeyCredParamSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element count 2 must match the addElement calls, which make type index 0 and alg index
        // 1.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.PubKeyCredParam", INSTANCE, 2);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("alg", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A string serializer for type and an int serializer for alg, in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PubKeyCredParam value = (PubKeyCredParam) obj;
        // A null value throws NullPointerException before beginStructure is called.
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.type);
        output.encodeIntElement(desc, 1, value.alg);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // alg starts at 0 only as a placeholder. Bit 2 records whether alg was actually read,
        // since without the mask this 0 cannot be told apart from a decoded 0.
        int alg = 0;
        int flags = 0;
        String type = null;
        int index;
        do {
            index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                type = input.decodeStringElement(desc, 0);
                flags |= 1;
            } else if (index == 1) {
                alg = input.decodeIntElement(desc, 1);
                flags |= 2;
            } else {
                // Indices other than 0 and 1 go to SerializationErrors.unknownField.
                errors.SerializationErrors.unknownField(index);
                return null;
            }
        } while(index != -1);

        input.endStructure(desc);
        // Input with both keys gives flags 3, and input with type alone gives flags 1.
        return new PubKeyCredParam(flags, alg, type);
    }
}
