package app.auth;

import errors.SerializerErrors;
import mb.StringSerializer;

/**
 * Serializer for DiscordOAuthAccount with five elements. Bits 1, 2, 4, 8 and 16 in seen mark
 * subject, username, email and the two timestamps, giving 31 when all are read.
 */
public final class DiscordOAuthSerializer implements mb.GeneratedSerializer {
    public static final DiscordOAuthSerializer INSTANCE = new DiscordOAuthSerializer();
    private static final kb.SerialDescriptor descriptor;

    static {
        // All five keys are non-optional. subject and username are non-nullable strings; email and
        // both timestamps may be null but must be present.
        mb.PluginGeneratedSerialDescriptor desc = new mb.PluginGeneratedSerialDescriptor("discord_oauth", INSTANCE, 5);
        desc.addElement("subject", false);
        desc.addElement("username", false);
        desc.addElement("email", false);
        desc.addElement("first_verified_at", false);
        desc.addElement("latest_verified_at", false);
        descriptor = desc;
    }

    @Override
    public final ib.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        mb.IntSerializer intSerializer = mb.IntSerializer.INSTANCE;
        // Positions must match indices 0..4 used in serialize and deserialize.
        return new ib.KSerializer[]{stringSerializer, stringSerializer, j4.b_2.getNullable(stringSerializer), j4.b_2.getNullable(intSerializer), j4.b_2.getNullable(intSerializer)};
    }

    @Override
    public final ib.KSerializer[] typeParametersSerializers() {
        return mb.y0_2.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kb.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(lb.Encoder encoder, Object value) {
        DiscordOAuthAccount account = (DiscordOAuthAccount) value;
        kb.SerialDescriptor desc = descriptor;
        lb.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, account.subject);
        output.encodeStringElement(desc, 1, account.username);
        output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, account.email);
        mb.IntSerializer intSerializer = mb.IntSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 3, intSerializer, account.firstVerifiedAt);
        output.encodeNullableSerializableElement(desc, 4, intSerializer, account.latestVerifiedAt);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(lb.Decoder decoder) {
        kb.SerialDescriptor desc = descriptor;
        lb.CompositeDecoder input = decoder.beginStructure(desc);
        String subject = null;
        String username = null;
        String email = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Keys may come in any order and -1 ends the loop. A null value for a nullable element
            // still sets its bit.
            int index = input.decodeElementIndex(desc);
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
                firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 3, mb.IntSerializer.INSTANCE, firstVerifiedAt);
                seen |= 8;
            } else if (index == 4) {
                latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 4, mb.IntSerializer.INSTANCE, latestVerifiedAt);
                seen |= 16;
            } else {
                // Any index above 4 is reported as unknown; the null return is reached only if
                // that call returns normally.
                SerializerErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new DiscordOAuthAccount(seen, subject, username, email, firstVerifiedAt, latestVerifiedAt);
    }
}
