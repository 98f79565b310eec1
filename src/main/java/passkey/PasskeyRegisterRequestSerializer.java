/*
 * Converts PasskeyRegisterRequest to and from a two-element structure. serialize writes the nested
 * registration response through ApiPasskeyRegistrationResponseSerializer and then the
 * relying-party string. deserialize accepts the elements in whatever order the decoder reports
 * them and records each one in a bit mask. The mask and both values go to PasskeyRegisterRequest's
 * mask constructor; this class does not itself check that both elements arrived.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for PasskeyRegisterRequest: authenticator_response (index 0) and relying_party
 * (index 1), both required.
 */
public final class PasskeyRegisterRequestSerializer implements GeneratedSerializer {
    public static final PasskeyRegisterRequestSerializer INSTANCE = new PasskeyRegisterRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // These serial and element names are what appear in the encoded form. Index 0 is
        // authenticator_response and index 1 is relying_party, the same indices that serialize and
        // deserialize use.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.PasskeyRegisterRequest", INSTANCE, 2);
        serialDescriptor.addElement("authenticator_response", false);
        serialDescriptor.addElement("relying_party", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the descriptor indices. Neither serializer is wrapped as nullable,
        // because both elements are required.
        return new KSerializer[]{ApiPasskeyRegistrationResponseSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        PasskeyRegisterRequest value = (PasskeyRegisterRequest) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The nested object is written as its own structure inside this one, using the same
        // serializer that deserialize reads it with.
        output.encodeSerializableElement(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, value.authenticatorResponse);
        output.encodeStringElement(descriptor, 1, value.relyingParty);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seen = 0;
        ApiPasskeyRegistrationResponse authenticatorResponse = null;
        String relyingParty = null;
        // Runs until decodeElementIndex returns -1. A key that appears twice is decoded again, and
        // its bit is set again with no effect.
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The earlier value is passed back in, so a repeated authenticator_response is
                // decoded with that value available.
                authenticatorResponse = (ApiPasskeyRegistrationResponse) input.decodeSerializableElement(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, authenticatorResponse);
                seen |= 1;
            } else if (index == 1) {
                relyingParty = input.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // An index other than 0 or 1 goes to SerializationErrors.unknownField, and no
                // request is built.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        // For example, input with only relying_party gives seen 2 and a null
        // authenticatorResponse, and that is handed on unchanged.
        return new PasskeyRegisterRequest(seen, authenticatorResponse, relyingParty);
    }
}
