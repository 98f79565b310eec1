/*
 * Converts AuthenticatorResponse objects to and from a four-element structure of strings.
 * client_data_json, authenticator_data and signature are required, and user_handle is optional and
 * nullable. The static descriptor fixes element names and indices, and serialize and deserialize
 * both address elements by those indices. Decoding collects the values and a presence bit mask,
 * then passes them to the AuthenticatorResponse constructor.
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
import kotlinx.serialization.internal.StringSerializer;

public final class ApiAuthenticatorAssertionResponseSerializer implements GeneratedSerializer {
    public static final ApiAuthenticatorAssertionResponseSerializer INSTANCE = new ApiAuthenticatorAssertionResponseSerializer();
    /**
     * Built once in the static block; the order of addElement calls there defines the indices 0 to
     * 3 used below.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count 4 must match the four addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiAuthenticatorAssertionResponse", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("client_data_json", false);
        pluginGeneratedSerialDescriptor.addElement("authenticator_data", false);
        pluginGeneratedSerialDescriptor.addElement("signature", false);
        // true marks user_handle optional, so a missing key is not an error and leaves bit 8 of
        // the mask unset.
        pluginGeneratedSerialDescriptor.addElement("user_handle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor; the fourth entry wraps the string serializer so a null
        // user handle can be written and read.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        AuthenticatorResponse authenticatorResponse = (AuthenticatorResponse) obj;
        // Throws NullPointerException for a null argument before any output is begun.
        authenticatorResponse.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        String clientDataJson = authenticatorResponse.clientDataJson;
        String userHandle = authenticatorResponse.userHandle;
        output.encodeStringElement(serialDescriptor, 0, clientDataJson);
        output.encodeStringElement(serialDescriptor, 1, authenticatorResponse.authenticatorData);
        output.encodeStringElement(serialDescriptor, 2, authenticatorResponse.signature);
        // A null user handle is skipped unless the encoder asks for defaults; a non-null one is
        // always written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || userHandle != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, userHandle);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String clientDataJson = null;
        String authenticatorData = null;
        String signature = null;
        String userHandle = null;
        boolean decoding = true;
        // Presence mask: values 1, 2, 4 and 8 record elements 0 to 3, so reading all but
        // user_handle gives 1|2|4 = 7.
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker, which stops the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                clientDataJson = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                authenticatorData = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                signature = input.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                // A repeated key overwrites the earlier value; the last one read wins.
                userHandle = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, userHandle);
                seen |= 8;
            } else {
                // An index beyond 3 goes to SerializationErrors.unknownField; if that call
                // returns, decoding ends with null and endStructure is not called.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        // Closes the structure only after the loop has seen the end marker.
        input.endStructure(serialDescriptor);
        return new AuthenticatorResponse(seen, clientDataJson, authenticatorData, signature, userHandle);
    }
}
