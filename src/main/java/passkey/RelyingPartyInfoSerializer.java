/*
 * Maps RelyingPartyInfo to a two-string structure. serialize writes id and then name every time.
 * deserialize collects whichever of the two the decoder reports and tracks them in a mask where id
 * is bit 1 and name is bit 2. The mask and values go to RelyingPartyInfo's mask constructor; this
 * serializer does not itself reject a missing element.
 */
package passkey;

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

/**
 * Reads and writes RelyingPartyInfo (serial name ApiRelyingPartyInfo, as its toString says). id and name are both required.
 */
public final class RelyingPartyInfoSerializer implements GeneratedSerializer {
    public static final RelyingPartyInfoSerializer INSTANCE = new RelyingPartyInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element names here are the keys in the encoded form. Their positions, id at 0 and
        // name at 1, must match serialize, deserialize and childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiRelyingPartyInfo", INSTANCE, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The same StringSerializer serves both elements, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RelyingPartyInfo value = (RelyingPartyInfo) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.id);
        output.encodeStringElement(descriptor, 1, value.name);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seen = 0;
        String id = null;
        String name = null;
        while (true) {
            // A value of -1 ends the loop. A key seen twice overwrites the earlier string and sets
            // the same bit.
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                id = input.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                name = input.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 goes to SerializationErrors.unknownField, and no
                // RelyingPartyInfo is built.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        // For example, input with only name gives seen 2 and a null id, which are passed on as
        // they are.
        return new RelyingPartyInfo(seen, id, name);
    }
}
