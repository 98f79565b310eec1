/*
 * Converts AuthenticationOptions to and from a kotlinx.serialization structure with two required
 * string elements, challenge and rpId. It also has three optional elements: a nullable timeout, a
 * nullable userVerification string and a nullable allowCredentials list. The list serializer is
 * taken from slot 4 of AuthenticationOptions.$childSerializers, and deserialize, serialize and
 * childSerializers all read that same slot. deserialize gathers the values and a presence mask for
 * the AuthenticationOptions constructor. serialize always writes the two required strings and
 * leaves out optional values equal to their defaults, unless the encoder asks for defaults.
 */
package passkey;

import java.util.List;

public final class AuthenticationOptionsSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final AuthenticationOptionsSerializer INSTANCE;
    /**
     * Built in the static block. Its first two elements are required and the last three optional,
     * and that order fixes indexes 0-4.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only slot 4 is used here, to decode the allowCredentials list.
        kotlinx.serialization.KSerializer[] serializers = AuthenticationOptions.$childSerializers;
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        // Every local starts as null. Bits of seen record which of them the input actually
        // supplied.
        String challenge = null;
        String rpId = null;
        Long timeout = null;
        String userVerification = null;
        List list = null;
        while (reading != 0) {
            // -1 ends the loop. Any index outside 0-4 goes to SerializationErrors.unknownField, and decoding returns null.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The required strings are decoded directly as non-null values. Whether both
                    // arrived is recorded only in bits 1 and 2 of seen.
                    challenge = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    rpId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // Timeout may be null in the input. The current value is passed as the
                    // previous one, so a repeated key simply replaces it.
                    timeout = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.LongSerializer.INSTANCE, timeout);
                    seen |= 4;
                } else if (index == 3) {
                    userVerification = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, userVerification);
                    seen |= 8;
                } else {
                    if (index != 4) {
                        errors.SerializationErrors.unknownField(index);
                        return null;
                    }
                    // The list is decoded with the serializer from slot 4. The result may be null.
                    list = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, serializers[4], list);
                    seen |= 16;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input with only challenge and rpId gives seen = 1 | 2 = 3, with timeout,
        // userVerification and list left null.
        return new AuthenticationOptions(seen, challenge, rpId, timeout, userVerification, list);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        AuthenticationOptionsSerializer authenticationOptionsSerializer = new AuthenticationOptionsSerializer();
        INSTANCE = authenticationOptionsSerializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.AuthenticationOptions", authenticationOptionsSerializer, 5);
        // The false flag makes challenge and rpId required elements of the descriptor.
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("rpId", false);
        // timeout, userVerification and allowCredentials are optional, so their absence is
        // accepted while decoding.
        pluginGeneratedSerialDescriptor.addElement("timeout", true);
        pluginGeneratedSerialDescriptor.addElement("userVerification", true);
        pluginGeneratedSerialDescriptor.addElement("allowCredentials", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        AuthenticationOptions value = (AuthenticationOptions) obj;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] serializers = AuthenticationOptions.$childSerializers;
        List list = value.allowCredentials;
        String userVerification = value.userVerification;
        Long timeout = value.timeout;
        // Required strings are written with no default check, so both appear in every output.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.challenge);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.rpId);
        // defaults (60000 ms, "preferred") are left out unless forced
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || timeout == null || timeout.longValue() != 60000) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.LongSerializer.INSTANCE, timeout);
        }
        // areEqual is null-safe. "preferred" is left out, while null or any other string such as
        // "required" is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(userVerification, "preferred")) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, userVerification);
        }
        // The list is written only when it is non-null, or when the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || list != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, serializers[4], list);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = AuthenticationOptions.$childSerializers;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Element 4 wraps the same slot-4 serializer in getNullable, which matches the nullable
        // decode and encode above.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[4])};
    }
}
