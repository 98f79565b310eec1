/*
 * Converts PasskeyAuthenticateRequest objects to and from a three-element structure.
 * authenticator_response goes through ApiPasskeyAuthenticationResponseSerializer, and challenge
 * and relying_party are strings. Every element is required and written in descriptor order.
 * Decoding accepts elements in whatever order the input yields, sets one mask bit per element, and
 * passes the mask to the request's masked constructor, which throws MissingFieldException unless
 * all three bits are set.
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
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyAuthenticateRequestSerializer implements GeneratedSerializer {
    public static final PasskeyAuthenticateRequestSerializer INSTANCE = new PasskeyAuthenticateRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 must match the addElement calls below, and their order fixes indices
        // 0 to 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.PasskeyAuthenticateRequest", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("authenticator_response", false);
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("relying_party", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Indexed by element: 0 holds the nested response serializer, and 1 and 2 share the string
        // serializer.
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = ApiPasskeyAuthenticationResponseSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PasskeyAuthenticateRequest passkeyAuthenticateRequest = (PasskeyAuthenticateRequest) obj;
        // Throws NullPointerException on a null argument before output starts.
        passkeyAuthenticateRequest.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Writes all three elements unconditionally, since none is optional.
        output.encodeSerializableElement(serialDescriptor, 0, ApiPasskeyAuthenticationResponseSerializer.INSTANCE, passkeyAuthenticateRequest.authenticatorResponse);
        output.encodeStringElement(serialDescriptor, 1, passkeyAuthenticateRequest.challenge);
        output.encodeStringElement(serialDescriptor, 2, passkeyAuthenticateRequest.relyingParty);
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse = null;
        String challenge = null;
        boolean decoding = true;
        // Mask values 1, 2 and 4 stand for elements 0, 1 and 2.
        int seen = 0;
        String relyingParty = null;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // A repeated key is decoded again with the earlier object passed as the old value.
                apiPasskeyAuthenticationResponse = (ApiPasskeyAuthenticationResponse) input.decodeSerializableElement(serialDescriptor, 0, ApiPasskeyAuthenticationResponseSerializer.INSTANCE, apiPasskeyAuthenticationResponse);
                seen |= 1;
            } else if (index == 1) {
                // A repeated challenge key overwrites the earlier string.
                challenge = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                relyingParty = input.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                // An unexpected index goes to SerializationErrors.unknownField; if that call
                // returns, null is returned without closing the structure.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        // Closes the structure only after the end marker is read.
        input.endStructure(serialDescriptor);
        // With all three keys read, seen is 7 and a full request results; a missing challenge
        // gives 5 and the constructor throws.
        return new PasskeyAuthenticateRequest(seen, apiPasskeyAuthenticationResponse, challenge, relyingParty);
    }
}
