/*
 * Encodes and decodes AuthenticatorSelection with kotlinx.serialization through four optional,
 * nullable elements: authenticatorAttachment, requireResidentKey, residentKey and
 * userVerification. Every element follows the same rule: on encoding it is written when non-null
 * or when defaults are requested, and on decoding it is recorded as a bit in a mask. Because no
 * element is required, an empty structure decodes to a mask of 0 with all four locals null.
 */
package passkey;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticatorSelectionSerializer implements GeneratedSerializer {

    public static final AuthenticatorSelectionSerializer INSTANCE = new AuthenticatorSelectionSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // All four elements are optional. Indices 0 to 3 follow this registration order, not the
        // order in which serialize reads the fields.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "io.lanvira.auth.passkey.AuthenticatorSelection", INSTANCE, 4);
        desc.addElement("authenticatorAttachment", true);
        desc.addElement("requireResidentKey", true);
        desc.addElement("residentKey", true);
        desc.addElement("userVerification", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // There is one nullable serializer per element, so an explicit null is accepted for each,
        // including the Boolean requireResidentKey.
        KSerializer[] serializers = {
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        };

        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return AuthenticatorSelectionSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AuthenticatorSelection self = (AuthenticatorSelection) value;
        self.getClass();
        // Fields are read into locals before beginStructure. The order of these reads does not
        // affect the output, which follows element indices 0 to 3.
        String userVerification = self.userVerification;
        String residentKey = self.residentKey;
        Boolean requireResidentKey = self.requireResidentKey;
        String authenticatorAttachment = self.authenticatorAttachment;

        SerialDescriptor serialDesc = AuthenticatorSelectionSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);

        // A null value is omitted unless shouldEncodeElementDefault returns true, in which case an
        // explicit null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || authenticatorAttachment != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, authenticatorAttachment);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || requireResidentKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, requireResidentKey);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || residentKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, residentKey);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || userVerification != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, userVerification);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = AuthenticatorSelectionSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String authenticatorAttachment = null;
        Boolean requireResidentKey = null;
        String residentKey = null;
        String userVerification = null;

        // For example, input with only residentKey and userVerification gives mask 4 | 8 = 12 and
        // leaves authenticatorAttachment and requireResidentKey null.
        int seenMask = 0;
        boolean flag = true;

        while (flag) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    authenticatorAttachment = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, authenticatorAttachment);
                    seenMask |= 1;
                    break;
                case 1:
                    requireResidentKey = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, requireResidentKey);
                    seenMask |= 2;
                    break;
                case 2:
                    residentKey = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, residentKey);
                    seenMask |= 4;
                    break;
                case 3:
                    userVerification = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, userVerification);
                    seenMask |= 8;
                    break;
                default:
                    // An index outside 0..3 goes to SerializationErrors.unknownField. If that
                    // returns, null is returned and endStructure is skipped.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDesc);
        // The mask is passed along with the values, so an element decoded as an explicit null
        // differs from an absent one only in its bit.
        return new AuthenticatorSelection(seenMask, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
    }
}
