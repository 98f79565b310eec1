/*
 * Converts DiscordOAuthAccount to and from kotlinx.serialization formats under the serial name
 * discord_oauth. It uses five elements at fixed indices: subject, username, email,
 * first_verified_at and latest_verified_at. The static descriptor defines those indices, and
 * childSerializers, serialize and deserialize all follow them. Decoding gathers values in any
 * order and records each arrival as one bit in seen. The presence check is left to the
 * DiscordOAuthAccount constructor.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;

public final class DiscordOAuthSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final DiscordOAuthSerializer INSTANCE = new DiscordOAuthSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The element count 5 must match the addElement calls. No element is optional, so a
        // missing key fails in the constructor even though email and both times may hold null.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("discord_oauth", INSTANCE, 5);
        desc.addElement("subject", false);
        desc.addElement("username", false);
        desc.addElement("email", false);
        desc.addElement("first_verified_at", false);
        desc.addElement("latest_verified_at", false);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        // subject and username use the plain string serializer and so do not accept null. email
        // and both times are wrapped as nullable.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        DiscordOAuthAccount account = (DiscordOAuthAccount) value;
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        // Elements go to the encoder in index order. subject and username are written as plain
        // strings, and the other three through the nullable path so a null reaches the encoder as
        // null.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, account.subject);
        output.encodeStringElement(desc, 1, account.username);
        output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, account.email);
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 3, intSerializer, account.firstVerifiedAt);
        output.encodeNullableSerializableElement(desc, 4, intSerializer, account.latestVerifiedAt);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        String subject = null;
        String username = null;
        String email = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        int seen = 0;
        boolean reading = true;
        // Each decoded index sets its bit: 1, 2, 4, 8 or 16. Input with every key except email
        // ends with seen 27, and since 27 & 31 is not 31, the constructor throws. A duplicate key
        // just overwrites the earlier value.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, meaning all elements have been read.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                subject = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                username = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                email = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, email);
                seen |= 4;
            } else if (index == 3) {
                firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, firstVerifiedAt);
                seen |= 8;
            } else if (index == 4) {
                latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 4, kotlinx.serialization.internal.IntSerializer.INSTANCE, latestVerifiedAt);
                seen |= 16;
            } else {
                // Indices above 4 go to SerializationErrors.unknownField. If that call returns,
                // null is returned instead of an account.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new DiscordOAuthAccount(seen, subject, username, email, firstVerifiedAt, latestVerifiedAt);
    }
}
