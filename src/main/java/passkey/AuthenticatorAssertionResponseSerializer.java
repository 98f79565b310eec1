/*
 * Converts AuthenticatorAssertionResponse to and from kotlinx formats through one shared instance.
 * A static descriptor defines four elements under their camelCase names, and only userHandle is
 * optional. serialize writes the three required strings, then userHandle when it is set or when
 * defaults are wanted. deserialize reads elements in any order and records each as a bit in flags.
 * It leaves the required-field check to the data class constructor.
 */
package passkey;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthenticatorAssertionResponseSerializer implements GeneratedSerializer {
    public static final AuthenticatorAssertionResponseSerializer INSTANCE = new AuthenticatorAssertionResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element count 4 must match the addElement calls, whose order fixes the indices 0 to 3
        // shared by every method here.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.AuthenticatorAssertionResponse", INSTANCE, 4);
        serialDescriptor.addElement("clientDataJSON", false);
        serialDescriptor.addElement("authenticatorData", false);
        serialDescriptor.addElement("signature", false);
        serialDescriptor.addElement("userHandle", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 3 is wrapped to accept null because userHandle may be absent or explicitly null.
        KSerializer nullableUserHandle = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, nullableUserHandle};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type is not generic, so there are no type-parameter serializers.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AuthenticatorAssertionResponse value = (AuthenticatorAssertionResponse) obj;
        // A null value makes getClass throw NullPointerException before any output is started.
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String clientDataJSON = value.clientDataJSON;
        String userHandle = value.userHandle;
        // The required elements are written unconditionally and in index order.
        output.encodeStringElement(desc, 0, clientDataJSON);
        output.encodeStringElement(desc, 1, value.authenticatorData);
        output.encodeStringElement(desc, 2, value.signature);
        // The optional element is written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 3) || userHandle != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, userHandle);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int flags = 0;
        String clientDataJSON = null;
        String authenticatorData = null;
        String signature = null;
        String userHandle = null;
        int index;
        do {
            // -1 signals that no elements remain. Otherwise the index names the element just
            // reached, in whatever order the input holds them.
            index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                clientDataJSON = input.decodeStringElement(desc, 0);
                flags |= 1;
            } else if (index == 1) {
                authenticatorData = input.decodeStringElement(desc, 1);
                flags |= 2;
            } else if (index == 2) {
                signature = input.decodeStringElement(desc, 2);
                flags |= 4;
            } else if (index == 3) {
                // The current userHandle is passed as the previous value. Bit 8 is set even for an
                // explicit null, so the constructor keeps that null.
                userHandle = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, userHandle);
                flags |= 8;
            } else {
                // Any index above 3 goes to SerializationErrors.unknownField.
                errors.SerializationErrors.unknownField(index);
                return null;
            }
        } while(index != -1);

        input.endStructure(desc);
        // Example: input with only clientDataJSON and signature gives flags 5, which the
        // constructor rejects for the missing authenticatorData. All four present gives 15.
        return new AuthenticatorAssertionResponse(flags, clientDataJSON, authenticatorData, signature, userHandle);
    }
}
