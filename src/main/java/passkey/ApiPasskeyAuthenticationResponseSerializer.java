/*
 * Converts ApiPasskeyAuthenticationResponse values to and from kotlinx formats through one shared
 * instance. Its descriptor lists six elements, using underscore serial names for the multiword
 * ones, and only authenticator_attachment is optional. The nested response goes to
 * ApiAuthenticatorAssertionResponseSerializer and the extension results to
 * ApiClientExtensionResultsSerializer. serialize writes elements in index order. deserialize
 * collects elements in any order, sets one bit per element seen and hands the bits and values to
 * the response's flag constructor.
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

public final class ApiPasskeyAuthenticationResponseSerializer implements GeneratedSerializer {
    public static final ApiPasskeyAuthenticationResponseSerializer INSTANCE = new ApiPasskeyAuthenticationResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element count 6 must match the six addElement calls. Their order sets indices 0 to 5,
        // which childSerializers, serialize and the switch in deserialize all rely on.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiPasskeyAuthenticationResponse", INSTANCE, 6);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("id", false);
        // The serial name raw_id maps to the rawId property, and the later names also use
        // underscores, so input keys must use these spellings.
        serialDescriptor.addElement("raw_id", false);
        serialDescriptor.addElement("response", false);
        serialDescriptor.addElement("authenticator_attachment", true);
        // client_extension_results is marked required even though all three of its inner fields
        // are optional.
        serialDescriptor.addElement("client_extension_results", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableAuthenticatorAttachment = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{
                stringSerializer,
                stringSerializer,
                stringSerializer,
                ApiAuthenticatorAssertionResponseSerializer.INSTANCE,
                nullableAuthenticatorAttachment,
                ApiClientExtensionResultsSerializer.INSTANCE
        };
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
        ApiPasskeyAuthenticationResponse value = (ApiPasskeyAuthenticationResponse) obj;
        // A null value throws NullPointerException here, before beginStructure is called.
        value.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String type = value.type;
        String authenticatorAttachment = value.authenticatorAttachment;
        output.encodeStringElement(desc, 0, type);
        output.encodeStringElement(desc, 1, value.id);
        output.encodeStringElement(desc, 2, value.rawId);
        // The nested response is written by its own serializer inside this structure.
        output.encodeSerializableElement(desc, 3, ApiAuthenticatorAssertionResponseSerializer.INSTANCE, value.response);
        // The optional element is written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(desc, 4) || authenticatorAttachment != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, authenticatorAttachment);
        }
        // Extension results are written unconditionally, even when every inner field is null.
        output.encodeSerializableElement(desc, 5, ApiClientExtensionResultsSerializer.INSTANCE, value.clientExtensionResults);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int flags = 0;
        String type = null;
        String id = null;
        String rawId = null;
        AuthenticatorResponse response = null;
        String authenticatorAttachment = null;
        ApiClientExtensionResults clientExtensionResults = null;

        boolean done = false;
        while (!done) {
            // Each pass reads one element index and -1 ends the loop. A repeated key overwrites
            // the local value and sets its bit again.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    done = true;
                    break;

                case 0:
                    type = input.decodeStringElement(desc, 0);
                    flags |= 1;
                    break;

                case 1:
                    id = input.decodeStringElement(desc, 1);
                    flags |= 2;
                    break;

                case 2:
                    rawId = input.decodeStringElement(desc, 2);
                    flags |= 4;
                    break;

                case 3:
                    // The element is decoded with the assertion-response serializer, passing the
                    // current value as the previous one, and the result is cast to
                    // AuthenticatorResponse.
                    response = (AuthenticatorResponse) input.decodeSerializableElement(desc, 3, ApiAuthenticatorAssertionResponseSerializer.INSTANCE, response);
                    flags |= 8;
                    break;

                case 4:
                    // Bit 16 is set even when the decoded attachment is null, which records that
                    // the key was present.
                    authenticatorAttachment = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, authenticatorAttachment);
                    flags |= 16;
                    break;

                case 5:
                    clientExtensionResults = (ApiClientExtensionResults) input.decodeSerializableElement(desc, 5, ApiClientExtensionResultsSerializer.INSTANCE, clientExtensionResults);
                    flags |= 32;
                    break;

                default:
                    // Indices outside 0 to 5 are handed to SerializationErrors.unknownField.
                    errors.SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(desc);
        // Bits follow index order, from 1 for type up to 32 for client_extension_results. Input
        // with every element except authenticator_attachment yields 1+2+4+8+32 = 47.
        return new ApiPasskeyAuthenticationResponse(flags, type, id, rawId, response, authenticatorAttachment, clientExtensionResults);
    }
}
