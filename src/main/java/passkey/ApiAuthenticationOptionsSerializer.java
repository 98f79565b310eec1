/*
 * Converts ApiAuthenticationOptions to and from a five-element structure with the keys challenge,
 * rp_id, timeout, user_verification and allow_credentials, in that order. The element order fixes
 * both the decode indexes and the seen bits 1, 2, 4, 8 and 16 that the options constructor checks.
 * Encoding leaves out optional fields that equal their defaults unless the format asks for
 * defaults. Decoding fills only what the input holds and lets the constructor apply the defaults.
 * Both directions take the allowCredentials list serializer from
 * ApiAuthenticationOptions.childSerializers[4].
 */
package passkey;

import java.util.List;
import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiAuthenticationOptionsSerializer implements GeneratedSerializer {
    public static final ApiAuthenticationOptionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiAuthenticationOptionsSerializer apiAuthenticationOptionsSerializer = new ApiAuthenticationOptionsSerializer();
        INSTANCE = apiAuthenticationOptionsSerializer;
        // Keys are snake_case here but camelCase on the class. The true flags on the last three
        // elements mark them optional, which matches the defaults in the constructor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiAuthenticationOptions", apiAuthenticationOptionsSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("rp_id", false);
        pluginGeneratedSerialDescriptor.addElement("timeout", true);
        pluginGeneratedSerialDescriptor.addElement("user_verification", true);
        pluginGeneratedSerialDescriptor.addElement("allow_credentials", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The three optional fields are wrapped with getNullable because their keys may carry an
        // explicit null. The two required strings use the plain StringSerializer.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[4])};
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
        ApiAuthenticationOptions apiAuthenticationOptions = (ApiAuthenticationOptions) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
        Long timeout = apiAuthenticationOptions.timeout;
        // challenge and rpId are written unconditionally as strings, so both must be non-null at
        // this point.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, apiAuthenticationOptions.challenge);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, apiAuthenticationOptions.rpId);
        // optional fields are written only when the format wants defaults or the value is not the default
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || timeout == null || timeout.longValue() != 60000L) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, timeout);
        }
        // areEqual treats null as unequal to "preferred", so a null userVerification is written
        // out and survives a round trip as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(apiAuthenticationOptions.userVerification, "preferred")) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, apiAuthenticationOptions.userVerification);
        }
        // allowCredentials defaults to null, so it is skipped only when it is null and defaults
        // are not requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || apiAuthenticationOptions.allowCredentials != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, serializers[4], apiAuthenticationOptions.allowCredentials);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ApiAuthenticationOptions.childSerializers;
        int seen = 0;
        String challenge = null;
        String rpId = null;
        Long timeout = null;
        String userVerification = null;
        List allowCredentials = null;
        boolean reading = true;
        // The loop runs until decodeElementIndex returns -1. Each recognized index ORs its bit
        // into seen, so a key read twice leaves the same mask.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                challenge = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                rpId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The value read so far is handed back to the decoder along with the element.
                timeout = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, timeout);
                seen |= 4;
            } else if (index == 3) {
                userVerification = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, userVerification);
                seen |= 8;
            } else if (index == 4) {
                allowCredentials = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, serializers[4], allowCredentials);
                seen |= 16;
            } else {
                // An index outside 0 to 4 is reported through SerializationErrors.unknownField,
                // and deserialize returns null without closing the structure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor throws if bit 1 or 2 is missing and substitutes defaults for the
        // optional bits that are clear.
        return new ApiAuthenticationOptions(seen, challenge, rpId, timeout, userVerification, allowCredentials);
    }
}
