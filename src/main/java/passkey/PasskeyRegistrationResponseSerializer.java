/*
 * Converts PasskeyRegistrationResponse to and from a kotlinx.serialization structure of six
 * elements. The required elements are the strings type, id and rawId and a nested response handled
 * by AuthenticatorAttestationResponseSerializer; authenticatorAttachment (nullable) and
 * clientExtensionResults (a map) are optional. deserialize dispatches each reported index through
 * a switch, builds a presence mask and passes it to the PasskeyRegistrationResponse constructor.
 * That constructor enforces the four required elements and supplies defaults for the other two.
 * serialize writes the four required elements every time, and the optional two only when they
 * differ from those defaults or the encoder asks for defaults.
 */
package passkey;

import java.util.Map;

public final class PasskeyRegistrationResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final PasskeyRegistrationResponseSerializer INSTANCE;
    /**
     * Built once in the static block. The element order there fixes indexes 0-5 for the switch,
     * the encode steps and childSerializers.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Slot 5 holds the map serializer for clientExtensionResults, and the same slot is read in
        // serialize and childSerializers.
        kotlinx.serialization.KSerializer[] serializers = PasskeyRegistrationResponse.serializers;
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        // Required values left null here only because their key was absent have a clear bit in
        // seen. The constructor then rejects them.
        String type = null;
        String id = null;
        String rawId = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        String authenticatorAttachment = null;
        Map map = null;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop. An index outside 0-5 goes to SerializationErrors.unknownField, and decoding returns null.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    rawId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The nested response is decoded by its own serializer as a non-nullable
                    // element. The current value is passed as the previous one for a repeated key.
                    authenticatorAttestationResponse = (AuthenticatorAttestationResponse) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, authenticatorAttestationResponse);
                    seen |= 8;
                    break;
                case 4:
                    // authenticatorAttachment alone is decoded as nullable, so an explicit null in
                    // the input is accepted and still sets bit 16.
                    authenticatorAttachment = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, authenticatorAttachment);
                    seen |= 16;
                    break;
                case 5:
                    // The map is decoded non-nullable with the slot-5 serializer, and bit 32 then
                    // tells the constructor to keep it.
                    map = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, serializers[5], map);
                    seen |= 32;
                    break;
                default:
                    errors.SerializationErrors.unknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: all six elements present gives seen = 63. If rawId is missing, bit 4 is clear,
        // so seen & 15 is not 15 and the constructor throws the missing-field error.
        return new PasskeyRegistrationResponse(seen, type, id, rawId, authenticatorAttestationResponse, authenticatorAttachment, map);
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
        PasskeyRegistrationResponseSerializer passkeyRegistrationResponseSerializer = new PasskeyRegistrationResponseSerializer();
        INSTANCE = passkeyRegistrationResponseSerializer;
        // The element count of 6 has to match the six addElement calls that follow.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.PasskeyRegistrationResponse", passkeyRegistrationResponseSerializer, 6);
        // false marks type, id, rawId and response as required elements.
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("rawId", false);
        pluginGeneratedSerialDescriptor.addElement("response", false);
        // true marks authenticatorAttachment and clientExtensionResults as optional, matching the
        // defaults the constructor fills in.
        pluginGeneratedSerialDescriptor.addElement("authenticatorAttachment", true);
        pluginGeneratedSerialDescriptor.addElement("clientExtensionResults", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        PasskeyRegistrationResponse value = (PasskeyRegistrationResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] serializers = PasskeyRegistrationResponse.serializers;
        String type = value.type;
        Map clientExtensionResults = value.clientExtensionResults;
        String authenticatorAttachment = value.authenticatorAttachment;
        // The four required elements are written in index order with no default check, so every
        // output contains them.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, type);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.rawId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, value.response);
        // The attachment is written only when it is non-null, or when the encoder asks for
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || authenticatorAttachment != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, authenticatorAttachment);
        }
        // Skipped when equal to emptyMap(), the value the constructor substitutes for an absent
        // element, so decoding restores it. A true y check forces writing.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(clientExtensionResults, kotlin.collections.MapsKt.emptyMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, serializers[5], clientExtensionResults);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = PasskeyRegistrationResponse.serializers;
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Index 3 uses the nested serializer without a nullable wrapper, and index 4 is wrapped by
        // getNullable. Index 5 reuses the map serializer from
        // PasskeyRegistrationResponse.serializers.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, AuthenticatorAttestationResponseSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), serializers[5]};
    }
}
