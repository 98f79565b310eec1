/*
 * Converts PasskeyUnlinkRequest to and from kotlinx formats through one shared instance, using the
 * serial names credential_id and remove_as_mfa. serialize writes both elements unconditionally.
 * deserialize reads them in any order and tracks which were seen in a two-bit mask. It hands that
 * mask to the data class, whose constructor rejects input lacking either element.
 */
package passkey;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyUnlinkRequestSerializer implements GeneratedSerializer {
    public static final PasskeyUnlinkRequestSerializer INSTANCE = new PasskeyUnlinkRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element count 2 matches the two addElement calls, whose order puts credential_id at
        // index 0 and remove_as_mfa at index 1.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.PasskeyUnlinkRequest", INSTANCE, 2);
        serialDescriptor.addElement("credential_id", false);
        serialDescriptor.addElement("remove_as_mfa", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor: a string serializer, then a boolean one.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
        PasskeyUnlinkRequest value = (PasskeyUnlinkRequest) obj;
        // A null value throws NullPointerException here, before output begins.
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.credentialId);
        output.encodeBooleanElement(desc, 1, value.removeAsMfa);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // false is only a placeholder. If remove_as_mfa is never read, bit 2 stays clear and the
        // constructor reports it missing instead of using false.
        boolean removeAsMfa = false;
        int flags = 0;
        String credentialId = null;
        int index;
        do {
            // -1 ends the loop. A repeated key is decoded again and overwrites the earlier value.
            index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                credentialId = input.decodeStringElement(desc, 0);
                flags |= 1;
            } else if (index == 1) {
                removeAsMfa = input.decodeBooleanElement(desc, 1);
                flags |= 2;
            } else {
                // Indices other than 0 and 1 go to SerializationErrors.unknownField.
                errors.SerializationErrors.unknownField(index);
                return null;
            }
        } while(index != -1);

        input.endStructure(desc);
        // Example: input carrying only credential_id ends with flags 1, so 3 != 1 in the
        // constructor.
        return new PasskeyUnlinkRequest(flags, credentialId, removeAsMfa);
    }
}
