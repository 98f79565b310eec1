package passkey;

/**
 * Reads and writes ApiAuthenticatorSelection. All four elements are optional, so any subset
 * decodes, including none, and the rest become null.
 */
public final class ApiAuthenticatorSelectionSerializer implements mb.d0_2 {
    public static final ApiAuthenticatorSelectionSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = c();
        lb.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String authenticatorAttachment = null;
        Boolean requireResidentKey = null;
        String residentKey = null;
        String userVerification = null;
        while (reading != 0) {
            // Index -1 ends the loop and 0-3 each fill one field. Any other index goes to
            // ec.x_2.c, and decoding returns null.
            int index = compositeDecoder.z(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    authenticatorAttachment = (String) compositeDecoder.j(serialDescriptor, 0, mb.l1_2.a, authenticatorAttachment);
                    seen |= 1;
                } else if (index == 1) {
                    requireResidentKey = (Boolean) compositeDecoder.j(serialDescriptor, 1, mb.g_2.a, requireResidentKey);
                    seen |= 2;
                } else if (index == 2) {
                    residentKey = (String) compositeDecoder.j(serialDescriptor, 2, mb.l1_2.a, residentKey);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        ec.x_2.c(index);
                        return null;
                    }
                    userVerification = (String) compositeDecoder.j(serialDescriptor, 3, mb.l1_2.a, userVerification);
                    seen |= 8;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // seen tells the constructor which fields arrived. For example, reading only
        // require_resident_key gives seen 2, and the other three stay null.
        return new ApiAuthenticatorSelection(seen, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return mb.y0_2.b;
    }

    static {
        ApiAuthenticatorSelectionSerializer apiAuthenticatorSelectionSerializer = new ApiAuthenticatorSelectionSerializer();
        INSTANCE = apiAuthenticatorSelectionSerializer;
        // This element order fixes indexes 0-3 as used in e, d and a. Any reordering must be made
        // in all four places.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.auth.passkey.ApiAuthenticatorSelection", apiAuthenticatorSelectionSerializer, 4);
        pluginGeneratedSerialDescriptor.l("authenticator_attachment", true);
        pluginGeneratedSerialDescriptor.l("require_resident_key", true);
        pluginGeneratedSerialDescriptor.l("resident_key", true);
        pluginGeneratedSerialDescriptor.l("user_verification", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        ApiAuthenticatorSelection value = (ApiAuthenticatorSelection) obj;
        String userVerification = value.userVerification;
        String residentKey = value.residentKey;
        Boolean requireResidentKey = value.requireResidentKey;
        String authenticatorAttachment = value.authenticatorAttachment;
        kb.e_2 serialDescriptor = c();
        lb.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // A null optional field is skipped unless the encoder's y check is true, so an absent
        // field re-encodes as absent.
        if (compositeEncoder.y(serialDescriptor) || authenticatorAttachment != null) {
            compositeEncoder.t(serialDescriptor, 0, mb.l1_2.a, authenticatorAttachment);
        }
        if (compositeEncoder.y(serialDescriptor) || requireResidentKey != null) {
            compositeEncoder.t(serialDescriptor, 1, mb.g_2.a, requireResidentKey);
        }
        if (compositeEncoder.y(serialDescriptor) || residentKey != null) {
            compositeEncoder.t(serialDescriptor, 2, mb.l1_2.a, residentKey);
        }
        if (compositeEncoder.y(serialDescriptor) || userVerification != null) {
            compositeEncoder.t(serialDescriptor, 3, mb.l1_2.a, userVerification);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ib.a_2[] a() {
        mb.l1_2 stringSerializer = mb.l1_2.a;
        // One serializer per element in index order. Index 1 is the mb.g_2.a one, matching
        // decoding and encoding.
        return new ib.a_2[]{j4.b_2.k0(stringSerializer), j4.b_2.k0(mb.g_2.a), j4.b_2.k0(stringSerializer), j4.b_2.k0(stringSerializer)};
    }
}
