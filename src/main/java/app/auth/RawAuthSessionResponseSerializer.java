/*
 * Encodes and decodes RawAuthSessionResponse as a five-element structure. It holds a nullable
 * nested user, three nullable token strings and a non-null session_update_action string. The user
 * element is delegated to LanviraUserResponseSerializer, so a session response carries the full
 * user record with its linked accounts and MFA methods. Decoding collects each element plus a
 * presence mask and hands both to the RawAuthSessionResponse constructor.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RawAuthSessionResponseSerializer implements GeneratedSerializer {
    public static final RawAuthSessionResponseSerializer INSTANCE = new RawAuthSessionResponseSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Order follows the descriptor: user, token, refresh_token, session_update_action,
        // identity_token. Only index 3 uses a non-nullable serializer.
        KSerializer user = BuiltinSerializersKt.getNullable(LanviraUserResponseSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{user, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RawAuthSessionResponse value = (RawAuthSessionResponse) obj;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The nullable encode calls take the plain serializers and handle a null value themselves,
        // so no getNullable wrapper is needed here.
        output.encodeNullableSerializableElement(serialDesc, 0, LanviraUserResponseSerializer.INSTANCE, value.user);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, value.token);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, value.refreshToken);
        // session_update_action goes through encodeStringElement, so it has to hold a value.
        output.encodeStringElement(serialDesc, 3, value.sessionUpdateAction);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, value.identityToken);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Presence bits by index are 1 for user, 2 for token, 4 for refresh_token, 8 for
        // session_update_action and 16 for identity_token. All five together give 31.
        int seen = 0;
        boolean reading = true;
        LanviraUserResponse user = null;
        String token = null;
        String refreshToken = null;
        // Stays null unless index 3 is read. decodeStringElement returns a non-null String.
        String sessionUpdateAction = null;
        String identityToken = null;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // An explicit null in the input still sets bit 1, so the mask tells a null
                    // value apart from a missing key.
                    user = (LanviraUserResponse) input.decodeNullableSerializableElement(descriptor, 0, LanviraUserResponseSerializer.INSTANCE, user);
                    seen |= 1;
                    break;
                case 1:
                    token = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, token);
                    seen |= 2;
                    break;
                case 2:
                    refreshToken = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, refreshToken);
                    seen |= 4;
                    break;
                case 3:
                    sessionUpdateAction = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    identityToken = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, identityToken);
                    seen |= 16;
                    break;
                default:
                    // Indexes beyond 4 go to SerializationErrors.unknownField, and null is
                    // returned without endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        // This method does no presence check and hands the mask to the constructor unchanged.
        return new RawAuthSessionResponse(seen, user, token, refreshToken, sessionUpdateAction, identityToken);
    }

    static {
        PluginGeneratedSerialDescriptor generated;
        generated = new PluginGeneratedSerialDescriptor("io.lanvira.auth.session.RawAuthSessionResponse", INSTANCE, 5);
        // Every element is added as non-optional, so none has a declared default that the format
        // may skip.
        generated.addElement("user", false);
        generated.addElement("token", false);
        generated.addElement("refresh_token", false);
        generated.addElement("session_update_action", false);
        generated.addElement("identity_token", false);
        descriptor = generated;
    }
}
