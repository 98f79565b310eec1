/*
 * Encodes TwitterOAuthAccount as a seven-element structure with serial name "twitter_oauth", the
 * tag the linked-account sealed serializer in LanviraUserResponse uses for this type. Indexes 0
 * and 1 (subject, username) are non-null strings, and indexes 2 to 6 are nullable. Decoding
 * gathers values with a presence mask, and the constructor demands all seven bits.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TwitterOAuthAccountSerializer implements GeneratedSerializer {
    public static final TwitterOAuthAccountSerializer INSTANCE = new TwitterOAuthAccountSerializer();

    /**
     * Built in the static block after INSTANCE exists, since the descriptor is created with this
     * serializer.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        KSerializer name = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer email = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer profilePictureUrl = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer firstVerifiedAt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        // Order must match the descriptor: two plain string serializers, then three nullable
        // strings, then two nullable ints.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, name, email, profilePictureUrl, firstVerifiedAt, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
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
        TwitterOAuthAccount value = (TwitterOAuthAccount) obj;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // encodeStringElement is used for the two non-null fields. The rest go through nullable
        // calls that accept null.
        output.encodeStringElement(serialDesc, 0, value.subject);
        output.encodeStringElement(serialDesc, 1, value.username);
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.name);
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.email);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.profilePictureUrl);
        output.encodeNullableSerializableElement(serialDesc, 5, IntSerializer.INSTANCE, value.firstVerifiedAt);
        output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, value.latestVerifiedAt);
        // No element is skipped as a default; all seven are written on each call.
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // Bits are subject 1, username 2, name 4, email 8, profile_picture_url 16,
        // first_verified_at 32 and latest_verified_at 64. A full record gives 127.
        int seen = 0;
        boolean reading = true;
        String subject = null;
        String username = null;
        String name = null;
        String email = null;
        String profilePictureUrl = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            // -1 ends the loop, and each index from 0 to 6 decodes one element and sets its bit.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    subject = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    username = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The previous value is passed in along with the element serializer. An
                    // explicit null still counts as present.
                    name = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, name);
                    seen |= 4;
                    break;
                case 3:
                    email = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, email);
                    seen |= 8;
                    break;
                case 4:
                    profilePictureUrl = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, profilePictureUrl);
                    seen |= 16;
                    break;
                case 5:
                    firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(serialDesc, 5, IntSerializer.INSTANCE, firstVerifiedAt);
                    seen |= 32;
                    break;
                case 6:
                    latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 64;
                    break;
                default:
                    // Indexes past 6 go to SerializationErrors.unknownField, and null is returned
                    // without endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDesc);
        // No presence check happens here; the constructor throws unless seen is 127.
        return new TwitterOAuthAccount(seen, subject, username, name, email, profilePictureUrl, firstVerifiedAt, latestVerifiedAt);
    }

    static {
        PluginGeneratedSerialDescriptor generated;
        // The element count of 7 must match the addElement calls. All are non-optional, so none
        // may be omitted on decode.
        generated = new PluginGeneratedSerialDescriptor("twitter_oauth", INSTANCE, 7);
        generated.addElement("subject", false);
        generated.addElement("username", false);
        generated.addElement("name", false);
        generated.addElement("email", false);
        generated.addElement("profile_picture_url", false);
        generated.addElement("first_verified_at", false);
        generated.addElement("latest_verified_at", false);
        descriptor = generated;
    }
}
