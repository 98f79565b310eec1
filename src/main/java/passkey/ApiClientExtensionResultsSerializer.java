/*
 * Converts ApiClientExtensionResults to and from a kotlinx.serialization structure of three
 * optional, nullable string elements named app_id, cred_props and hmac_create_secret. deserialize
 * collects the elements into locals and tracks which ones were present in a bit mask. It passes
 * both to the ApiClientExtensionResults constructor. serialize writes only the non-null elements,
 * unless the encoder asks for defaults. Every method relies on the index order 0-2 that the static
 * block fixes in the descriptor.
 */
package passkey;

public final class ApiClientExtensionResultsSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ApiClientExtensionResultsSerializer INSTANCE;
    /**
     * Created once in the static block. Its element order gives the indexes used by deserialize,
     * serialize and childSerializers.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        // Each field starts as null, so an element absent from the input is passed on as null with
        // its bit clear.
        String appId = null;
        String credProps = null;
        String hmacCreateSecret = null;
        while (reading != 0) {
            // -1 ends the loop and indexes 0-2 each fill one field. Any other index goes to
            // SerializationErrors.unknownField, and decoding returns null.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current value is passed as the previous one. A repeated key is decoded
                    // again, the later value replaces the field, and bit 1 is set again.
                    appId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, appId);
                    seen |= 1;
                } else if (index == 1) {
                    credProps = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, credProps);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        errors.SerializationErrors.unknownField(index);
                        return null;
                    }
                    hmacCreateSecret = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, hmacCreateSecret);
                    // Example: input holding only hmac_create_secret leaves seen = 4, with appId
                    // and credProps still null.
                    seen |= 4;
                }
            } else {
                reading = 0;
            }
        }
        // Runs only after index -1 ends the loop. The unknown-index branch returns without closing
        // the structure.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask tells the constructor which of the three values actually came from the input.
        return new ApiClientExtensionResults(seen, appId, credProps, hmacCreateSecret);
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
        // The instance is created first because the descriptor below takes this serializer as an
        // argument.
        ApiClientExtensionResultsSerializer apiClientExtensionResultsSerializer = new ApiClientExtensionResultsSerializer();
        INSTANCE = apiClientExtensionResultsSerializer;
        // The element count of 3 has to match the three addElement calls that follow.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiClientExtensionResults", apiClientExtensionResultsSerializer, 3);
        // The true flag makes each element optional, so an input missing any of them still
        // decodes.
        pluginGeneratedSerialDescriptor.addElement("app_id", true);
        pluginGeneratedSerialDescriptor.addElement("cred_props", true);
        pluginGeneratedSerialDescriptor.addElement("hmac_create_secret", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        // Fields are copied into locals, then written in index order 0-2.
        ApiClientExtensionResults value = (ApiClientExtensionResults) obj;
        String hmacCreateSecret = value.hmacCreateSecret;
        String credProps = value.credProps;
        String appId = value.appId;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Written when the value is non-null or when the encoder asks for defaults. Example: only
        // credProps set produces a structure holding just cred_props.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || appId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, appId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || credProps != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, credProps);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || hmacCreateSecret != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, hmacCreateSecret);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // One StringSerializer is reused for all three elements, each wrapped by getNullable so
        // that null is accepted.
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
