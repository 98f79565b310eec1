package passkey;

import errors.SerializationErrors;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ApiAuthenticatorAttestationResponse, the snake_case twin of AuthenticatorAttestationResponse. Element indices 0 to 5 are shared by the
 * descriptor, childSerializers, serialize and deserialize, so reordering one means reordering all
 * four.
 */
public final class ApiAuthenticatorAttestationResponseSerializer implements GeneratedSerializer {

    public static final ApiAuthenticatorAttestationResponseSerializer INSTANCE = new ApiAuthenticatorAttestationResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Six elements under this serial name. The second addElement argument marks an element
        // optional, so only client_data_json and attestation_object must be present in the input.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "io.lanvira.auth.passkey.ApiAuthenticatorAttestationResponse", INSTANCE, 6);
        desc.addElement("client_data_json", false);
        desc.addElement("attestation_object", false);
        desc.addElement("transports", true);
        desc.addElement("public_key_algorithm", true);
        desc.addElement("public_key", true);
        desc.addElement("authenticator_data", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor indices. The four optional elements are wrapped as
        // nullable. Element 2 takes the serializer from
        // ApiAuthenticatorAttestationResponse.serializers, the same one serialize and deserialize
        // use.
        KSerializer[] serializers = {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(ApiAuthenticatorAttestationResponse.serializers[2]),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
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
        return ApiAuthenticatorAttestationResponseSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ApiAuthenticatorAttestationResponse self = (ApiAuthenticatorAttestationResponse) value;
        // Throws NullPointerException on a null value before anything is written.
        self.getClass();

        SerialDescriptor serialDesc = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = ApiAuthenticatorAttestationResponse.serializers;

        output.encodeStringElement(serialDesc, 0, self.clientDataJSON);
        output.encodeStringElement(serialDesc, 1, self.attestationObject);

        // A null optional field is left out unless shouldEncodeElementDefault returns true. A non-null
        // one is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.transports != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2], self.transports);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.publicKeyAlgorithm != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.publicKeyAlgorithm);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.publicKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.publicKey);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.authenticatorData != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.authenticatorData);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = ApiAuthenticatorAttestationResponse.serializers;

        String clientDataJSON = null;
        String attestationObject = null;
        List transports = null;
        Integer publicKeyAlgorithm = null;
        String publicKey = null;
        String authenticatorData = null;

        int seenMask = 0;
        boolean flag = true;
        while (flag) {
            // -1 ends the loop. Each recognised index sets bit 1 << index in seenMask; for
            // example, clientDataJSON plus transports gives 1 | 4 = 5.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    clientDataJSON = input.decodeStringElement(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    attestationObject = input.decodeStringElement(serialDesc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The earlier value is passed back in, so a repeated key is decoded with that
                    // value available.
                    transports = (List) input.decodeNullableSerializableElement(
                            serialDesc, 2, serializers[2], transports);
                    seenMask |= 4;
                    break;
                case 3:
                    publicKeyAlgorithm = (Integer) input.decodeNullableSerializableElement(
                            serialDesc, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
                    seenMask |= 8;
                    break;
                case 4:
                    publicKey = (String) input.decodeNullableSerializableElement(
                            serialDesc, 4, StringSerializer.INSTANCE, publicKey);
                    seenMask |= 16;
                    break;
                case 5:
                    authenticatorData = (String) input.decodeNullableSerializableElement(
                            serialDesc, 5, StringSerializer.INSTANCE, authenticatorData);
                    seenMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 goes to SerializationErrors.unknownField, and no
                    // object is built.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDesc);
        // Missing required fields are caught by the constructor's mask check, not here.
        return new ApiAuthenticatorAttestationResponse(
                seenMask, clientDataJSON, attestationObject,
                transports, publicKeyAlgorithm, publicKey, authenticatorData);
    }
}
