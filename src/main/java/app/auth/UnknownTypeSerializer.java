/*
 * Writes and reads UnknownAccount as a structure with one required string element, type, under the
 * serial name "unknown". The static descriptor defines that element. serialize writes it at index
 * 0. deserialize reads element indices until the decoder reports the end, then passes the value
 * and a seen-bit to the UnknownAccount constructor. INSTANCE is the shared object that the
 * descriptor refers back to.
 */
package app.auth;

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

public final class UnknownTypeSerializer implements GeneratedSerializer<UnknownAccount> {
    public static final UnknownTypeSerializer INSTANCE = new UnknownTypeSerializer();
    /**
     * Set in the static block below. That block runs after INSTANCE is assigned, because static
     * initializers run in text order, so the descriptor gets a non-null reference to this
     * serializer.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // One entry per descriptor element, in index order; index 0, type, is a plain string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Empty because UnknownAccount takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, UnknownAccount unknownAccount) {
        // Calling getClass on null throws NullPointerException, so a null account fails here
        // before anything is written.
        unknownAccount.getClass();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, unknownAccount.type);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public UnknownAccount deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        int i = 0;
        while (true) {
            // -1 is CompositeDecoder.DECODE_DONE; any other value is the index of the next element
            // found in the input.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // A repeated type element overwrites the earlier value; i = 1 records that
                    // type was seen.
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i = 1;
                } else {
                    // Only index 0 exists in this descriptor; any other index is reported and the
                    // method returns null.
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            } else {
                beginStructure.endStructure(serialDescriptor);
                // If type never appeared, str is still null and i is 0 when they are handed on.
                return new UnknownAccount(str, i);
            }
        }
    }

    static {
        // The final 1 is the element count and must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("unknown", INSTANCE, 1);
        // false marks type as required, not optional.
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
