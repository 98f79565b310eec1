/*
 * Converts ApiAuthenticatorSelection to and from a kotlinx.serialization structure of four
 * optional, nullable elements with snake_case names: three strings and one boolean. deserialize
 * reads elements in whatever order the decoder reports them. It records each index it sees as a
 * bit in a mask and passes the values and the mask to the ApiAuthenticatorSelection constructor.
 * serialize writes only the non-null elements, unless the encoder asks for defaults. The
 * descriptor is built once in the static block, and deserialize, serialize and childSerializers
 * all depend on its index order 0-3.
 */
package passkey;

/**
 * Holds no per-call state. Every method works only from its arguments and the static descriptor,
 * so the single INSTANCE serves every call.
 */
public final class ApiAuthenticatorSelectionSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ApiAuthenticatorSelectionSerializer INSTANCE;
    /**
     * Built in the static block with four elements, all marked optional. The order of the
     * addElement calls there fixes the indexes 0-3 that the decode switch, the encode steps and
     * childSerializers use.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Loop flag, cleared only when the decoder reports the end of the structure with index -1.
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        // All four start as null. An element missing from the input reaches the constructor as
        // null, with its bit in seen still clear.
        String authenticatorAttachment = null;
        Boolean requireResidentKey = null;
        String residentKey = null;
        String userVerification = null;
        while (reading != 0) {
            // Index -1 ends the loop and 0-3 each fill one field. Any other index goes to
            // SerializationErrors.unknownField, and decoding returns null.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current value is passed as the previous one. If the same key appears
                    // twice, the later decode replaces the field and the bit is simply set again.
                    authenticatorAttachment = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, authenticatorAttachment);
                    seen |= 1;
                } else if (index == 1) {
                    requireResidentKey = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, requireResidentKey);
                    seen |= 2;
                } else if (index == 2) {
                    residentKey = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, residentKey);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        errors.SerializationErrors.unknownField(index);
                        return null;
                    }
                    userVerification = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, userVerification);
                    seen |= 8;
                }
            } else {
                reading = 0;
            }
        }
        // Reached only when the loop ends normally. The unknown-index path returns before this
        // call.
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input with only resident_key and user_verification gives seen = 4 | 8 = 12. The
        // constructor gets 12, with null for authenticatorAttachment and requireResidentKey.
        return new ApiAuthenticatorSelection(seen, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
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
        // The instance exists before the descriptor because the descriptor is created with a
        // reference to this serializer.
        ApiAuthenticatorSelectionSerializer apiAuthenticatorSelectionSerializer = new ApiAuthenticatorSelectionSerializer();
        INSTANCE = apiAuthenticatorSelectionSerializer;
        // The 4 is the element count and has to match the number of addElement calls below.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiAuthenticatorSelection", apiAuthenticatorSelectionSerializer, 4);
        // The true flag marks the element optional, so a decoder accepts input in which it is
        // absent.
        pluginGeneratedSerialDescriptor.addElement("authenticator_attachment", true);
        pluginGeneratedSerialDescriptor.addElement("require_resident_key", true);
        pluginGeneratedSerialDescriptor.addElement("resident_key", true);
        pluginGeneratedSerialDescriptor.addElement("user_verification", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        // Each field is copied into a local first, then written in index order 0-3 below.
        ApiAuthenticatorSelection value = (ApiAuthenticatorSelection) obj;
        String userVerification = value.userVerification;
        String residentKey = value.residentKey;
        Boolean requireResidentKey = value.requireResidentKey;
        String authenticatorAttachment = value.authenticatorAttachment;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each element is written when it is non-null or when the encoder asks for defaults. A
        // null field is therefore normally left out rather than written as null. Example:
        // requireResidentKey = true with the other three null produces only require_resident_key.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || authenticatorAttachment != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, authenticatorAttachment);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || requireResidentKey != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, requireResidentKey);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || residentKey != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, residentKey);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || userVerification != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, userVerification);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Each element serializer is wrapped by getNullable, so null is an accepted value for
        // every element.
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // One serializer per element in index order. Index 1 is the BooleanSerializer.INSTANCE one, matching
        // decoding and encoding.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
