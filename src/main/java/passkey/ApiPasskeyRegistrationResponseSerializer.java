/*
 * Converts ApiPasskeyRegistrationResponse to and from kotlinx.serialization structures under the
 * wire names type, id, raw_id, response, authenticator_attachment and client_extension_results.
 * The static descriptor fixes element indices 0 to 5, and serialize, deserialize and
 * childSerializers must all use the same index for each field. Decoding reads elements in a loop,
 * records each index read as a bit in a mask, and passes the mask with the values to the
 * response's mask-taking constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiPasskeyRegistrationResponseSerializer implements GeneratedSerializer {

    public static final ApiPasskeyRegistrationResponseSerializer INSTANCE = new ApiPasskeyRegistrationResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Six elements are registered, and only authenticator_attachment is marked optional.
        // Registration order defines the indices used below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "io.lanvira.auth.passkey.ApiPasskeyRegistrationResponse", INSTANCE, 6);
        desc.addElement("type", false);
        desc.addElement("id", false);
        desc.addElement("raw_id", false);
        desc.addElement("response", false);
        desc.addElement("authenticator_attachment", true);
        desc.addElement("client_extension_results", false);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializers are listed by element index. Element 4 is wrapped as nullable so an explicit
        // null can be read and written.
        KSerializer stringSerializer = StringSerializer.INSTANCE;

        KSerializer[] serializers = {
                stringSerializer,
                stringSerializer,
                stringSerializer,
                ApiAuthenticatorAttestationResponseSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(stringSerializer),
                ApiClientExtensionResultsSerializer.INSTANCE,
        };

        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return ApiPasskeyRegistrationResponseSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ApiPasskeyRegistrationResponse self = (ApiPasskeyRegistrationResponse) value;
        // Throws NullPointerException at once if value is null, before any structure is begun.
        self.getClass();

        SerialDescriptor serialDesc = ApiPasskeyRegistrationResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        String type = self.type;
        String id = self.id;
        String rawId = self.rawId;
        ApiAuthenticatorAttestationResponse response = self.response;
        String authenticatorAttachment = self.authenticatorAttachment;
        ApiClientExtensionResults apiClientExtensionResults = self.clientExtensionResults;

        output.encodeStringElement(serialDesc, 0, type);
        output.encodeStringElement(serialDesc, 1, id);
        output.encodeStringElement(serialDesc, 2, rawId);

        output.encodeSerializableElement(serialDesc, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE, response);

        // The attachment is skipped when null unless the encoder asks for defaults, so a null
        // value normally leaves the key out instead of writing an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || authenticatorAttachment != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, authenticatorAttachment);
        }
        output.encodeSerializableElement(serialDesc, 5, ApiClientExtensionResultsSerializer.INSTANCE, apiClientExtensionResults);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = ApiPasskeyRegistrationResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String type = null;
        String id = null;
        String rawId = null;
        ApiAuthenticatorAttestationResponse mfaRequest = null;
        String authenticatorAttachment = null;
        ApiClientExtensionResults apiClientExtensionResults = null;

        // Bit 1 << n is set when element n is read. For example, reading type, id and response
        // gives 1 | 2 | 8 = 11.
        int seenMask = 0;
        boolean flag = true;

        while (flag) {
            // Elements may arrive in any order, and a repeated key overwrites the local and sets
            // the same bit again. -1 signals that no elements remain.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    type = input.decodeStringElement(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    id = input.decodeStringElement(serialDesc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    rawId = input.decodeStringElement(serialDesc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    mfaRequest = (ApiAuthenticatorAttestationResponse) input.decodeSerializableElement(serialDesc, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE, mfaRequest);
                    seenMask |= 8;
                    break;
                case 4:
                    authenticatorAttachment = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, authenticatorAttachment);
                    seenMask |= 16;
                    break;
                case 5:
                    apiClientExtensionResults = (ApiClientExtensionResults) input.decodeSerializableElement(serialDesc, 5, ApiClientExtensionResultsSerializer.INSTANCE, apiClientExtensionResults);
                    seenMask |= 32;
                    break;
                default:
                    // An index outside 0..5 goes to SerializationErrors.unknownField. If that call
                    // returns, this method returns null without calling endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDesc);
        // No field is checked for presence in this method; the mask goes along with locals that
        // stay null for elements never read.
        return new ApiPasskeyRegistrationResponse(
                seenMask, type, id, rawId, mfaRequest, authenticatorAttachment, apiClientExtensionResults);
    }
}
