/*
 * Converts ApiRegistrationOptions to and from a nine-element structure. The first four elements,
 * challenge, rp, user and pub_key_cred_params, are required. The last five, timeout,
 * authenticator_selection, exclude_credentials, attestation and extensions, are optional. Nested
 * values go to RelyingPartyInfoSerializer, ApiUserInfoSerializer and
 * ApiAuthenticatorSelectionSerializer. The list and map serializers come from slots 3, 6 and 8 of
 * ApiRegistrationOptions.childSerializers. Encoding skips optional fields that hold their default
 * unless the format asks for defaults. Decoding builds a nine-bit presence mask, from 1 to 256,
 * and passes it with the raw values to the ApiRegistrationOptions mask constructor.
 */
package passkey;

import java.util.List;
import java.util.Map;
import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiRegistrationOptionsSerializer implements GeneratedSerializer {
    public static final ApiRegistrationOptionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiRegistrationOptionsSerializer apiRegistrationOptionsSerializer = new ApiRegistrationOptionsSerializer();
        INSTANCE = apiRegistrationOptionsSerializer;
        // The element order below fixes every index in serialize, deserialize and
        // childSerializers, and the seen bit for index n is 1<<n. Reordering entries would
        // mismatch all three.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiRegistrationOptions", apiRegistrationOptionsSerializer, 9);
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("rp", false);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.addElement("pub_key_cred_params", false);
        pluginGeneratedSerialDescriptor.addElement("timeout", true);
        pluginGeneratedSerialDescriptor.addElement("authenticator_selection", true);
        pluginGeneratedSerialDescriptor.addElement("exclude_credentials", true);
        pluginGeneratedSerialDescriptor.addElement("attestation", true);
        // Only the first four elements are registered with false and so are required. The true
        // flags on indexes 4 to 8 make those keys optional.
        pluginGeneratedSerialDescriptor.addElement("extensions", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The shared childSerializers array is read by slot: 3 is the pub_key_cred_params list, 6
        // the exclude_credentials list and 8 the extensions map.
        KSerializer[] serializers = ApiRegistrationOptions.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer pubKeyCredParamsSerializer = serializers[3];
        KSerializer timeoutSerializer = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        KSerializer authenticatorSelectionSerializer = BuiltinSerializersKt.getNullable(ApiAuthenticatorSelectionSerializer.INSTANCE);
        KSerializer excludeCredentialsSerializer = BuiltinSerializersKt.getNullable(serializers[6]);
        KSerializer attestationSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer extensionsSerializer = BuiltinSerializersKt.getNullable(serializers[8]);
        // The array must line up with the descriptor's nine elements. Only the optional elements
        // are wrapped nullable, because only their keys may hold an explicit null.
        return new KSerializer[]{stringSerializer, RelyingPartyInfoSerializer.INSTANCE, ApiUserInfoSerializer.INSTANCE, pubKeyCredParamsSerializer, timeoutSerializer, authenticatorSelectionSerializer, excludeCredentialsSerializer, attestationSerializer, extensionsSerializer};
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
        ApiRegistrationOptions apiRegistrationOptions = (ApiRegistrationOptions) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ApiRegistrationOptions.childSerializers;
        Long timeout = apiRegistrationOptions.timeout;
        // The four required elements are written unconditionally, so challenge, rp, user and
        // pubKeyCredParams must all be set.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, apiRegistrationOptions.challenge);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, RelyingPartyInfoSerializer.INSTANCE, apiRegistrationOptions.rp);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, ApiUserInfoSerializer.INSTANCE, apiRegistrationOptions.user);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, serializers[3], apiRegistrationOptions.pubKeyCredParams);
        // optional fields are written only when the format wants defaults or the value is not the default
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || timeout == null || timeout.longValue() != 60000L) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
        }
        // The remaining optional fields default to null, so each is skipped only when it is null
        // and default encoding is off.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || apiRegistrationOptions.authenticatorSelection != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, apiRegistrationOptions.authenticatorSelection);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || apiRegistrationOptions.excludeCredentials != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, serializers[6], apiRegistrationOptions.excludeCredentials);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || apiRegistrationOptions.attestation != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, apiRegistrationOptions.attestation);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || apiRegistrationOptions.extensions != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, serializers[8], apiRegistrationOptions.extensions);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ApiRegistrationOptions.childSerializers;
        boolean reading = true;
        RelyingPartyInfo relyingPartyInfo = null;
        ApiUserInfo apiUserInfo = null;
        String challenge = null;
        List pubKeyCredParams = null;
        List excludeCredentials = null;
        String attestation = null;
        Long timeout = null;
        Map extensions = null;
        int seen = 0;
        ApiAuthenticatorSelection apiAuthenticatorSelection = null;
        // Each recognized index ORs its own bit into seen. For example, an input with the four
        // required keys plus attestation gives seen = 1|2|4|8|128 = 143.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means the structure has no more elements and ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    challenge = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    relyingPartyInfo = (RelyingPartyInfo) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, RelyingPartyInfoSerializer.INSTANCE, relyingPartyInfo);
                    seen |= 2;
                    break;
                case 2:
                    apiUserInfo = (ApiUserInfo) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, ApiUserInfoSerializer.INSTANCE, apiUserInfo);
                    seen |= 4;
                    break;
                case 3:
                    pubKeyCredParams = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, serializers[3], pubKeyCredParams);
                    seen |= 8;
                    break;
                case 4:
                    timeout = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
                    seen |= 16;
                    break;
                case 5:
                    apiAuthenticatorSelection = (ApiAuthenticatorSelection) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, apiAuthenticatorSelection);
                    seen |= 32;
                    break;
                case 6:
                    excludeCredentials = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, serializers[6], excludeCredentials);
                    seen |= 64;
                    break;
                case 7:
                    attestation = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attestation);
                    seen |= 128;
                    break;
                case 8:
                    // extensions decodes as a Map through the slot-8 serializer and may be null
                    // when the key carries an explicit null.
                    extensions = (Map) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, serializers[8], extensions);
                    seen |= 256;
                    break;
                default:
                    // An index outside 0 to 8 is reported through
                    // SerializationErrors.unknownField, and decoding returns null without closing
                    // the structure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Values for absent keys stay null here. Presence checking and defaults are left to the
        // mask constructor, which receives seen first.
        return new ApiRegistrationOptions(seen, challenge, relyingPartyInfo, apiUserInfo, pubKeyCredParams, timeout, apiAuthenticatorSelection, excludeCredentials, attestation, extensions);
    }
}
