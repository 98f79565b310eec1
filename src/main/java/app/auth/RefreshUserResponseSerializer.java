package app.auth;

import errors.SerializerErrors;
import mb.StringSerializer;

/**
 * Serializer for RefreshUserResponse. Element indices 0 and 1 must agree across the descriptor,
 * childSerializers, serialize, deserialize and the bits in seen.
 */
public final class RefreshUserResponseSerializer implements mb.GeneratedSerializer {
    public static final RefreshUserResponseSerializer INSTANCE = new RefreshUserResponseSerializer();
    private static final kb.SerialDescriptor descriptor;

    static {
        // The element count 2 must equal the addElement calls below. Both keys are non-optional,
        // so each must be present even though identity_token may be null.
        mb.PluginGeneratedSerialDescriptor desc = new mb.PluginGeneratedSerialDescriptor("io.lanvira.auth.session.RefreshUserResponse", INSTANCE, 2);
        desc.addElement("user", false);
        desc.addElement("identity_token", false);
        descriptor = desc;
    }

    @Override
    public final ib.KSerializer[] childSerializers() {
        return new ib.KSerializer[]{LanviraUserResponseSerializer.INSTANCE, j4.b_2.getNullable(StringSerializer.INSTANCE)};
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
        RefreshUserResponse response = (RefreshUserResponse) value;
        kb.SerialDescriptor desc = descriptor;
        lb.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, LanviraUserResponseSerializer.INSTANCE, response.user);
        output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, response.identityToken);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(lb.Decoder decoder) {
        kb.SerialDescriptor desc = descriptor;
        lb.CompositeDecoder input = decoder.beginStructure(desc);
        LanviraUserResponse user = null;
        String identityToken = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Each other index sets its bit (user 1, token 2), so the
            // constructor can require both, giving seen == 3.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                user = (LanviraUserResponse) input.decodeSerializableElement(desc, 0, LanviraUserResponseSerializer.INSTANCE, user);
                seen |= 1;
            } else if (index == 1) {
                identityToken = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, identityToken);
                seen |= 2;
            } else {
                // Any index above 1 is reported as unknown; the null return is reached only if
                // that call returns normally.
                SerializerErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new RefreshUserResponse(seen, user, identityToken);
    }
}
