package passkey;

import java.util.List;

/**
 * Reads and writes AuthenticationOptions. challenge and rpId are required. timeout,
 * userVerification and allowCredentials are optional.
 */
public final class AuthenticationOptionsSerializer implements mb.d0_2 {
    public static final AuthenticationOptionsSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = c();
        lb.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // Only slot 4 of this shared array, the allowCredentials list serializer, is read here.
        ib.a_2[] serializers = AuthenticationOptions.serializers;
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String challenge = null;
        String rpId = null;
        Long timeout = null;
        String userVerification = null;
        List list = null;
        while (reading != 0) {
            // -1 ends the loop. Any index outside 0-4 goes to ec.x_2.c, and decoding returns null.
            int index = compositeDecoder.z(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    challenge = compositeDecoder.K(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    rpId = compositeDecoder.K(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    timeout = (Long) compositeDecoder.j(serialDescriptor, 2, mb.p0_2.a, timeout);
                    seen |= 4;
                } else if (index == 3) {
                    userVerification = (String) compositeDecoder.j(serialDescriptor, 3, mb.l1_2.a, userVerification);
                    seen |= 8;
                } else {
                    if (index != 4) {
                        ec.x_2.c(index);
                        return null;
                    }
                    list = (List) compositeDecoder.j(serialDescriptor, 4, serializers[4], list);
                    seen |= 16;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // seen records which elements arrived. For example, reading only challenge and rpId gives
        // seen 3.
        return new AuthenticationOptions(seen, challenge, rpId, timeout, userVerification, list);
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
        AuthenticationOptionsSerializer authenticationOptionsSerializer = new AuthenticationOptionsSerializer();
        INSTANCE = authenticationOptionsSerializer;
        // This element order fixes indexes 0-4, as used by e, d and a.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.auth.passkey.AuthenticationOptions", authenticationOptionsSerializer, 5);
        pluginGeneratedSerialDescriptor.l("challenge", false);
        pluginGeneratedSerialDescriptor.l("rpId", false);
        pluginGeneratedSerialDescriptor.l("timeout", true);
        pluginGeneratedSerialDescriptor.l("userVerification", true);
        pluginGeneratedSerialDescriptor.l("allowCredentials", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        AuthenticationOptions value = (AuthenticationOptions) obj;
        kb.e_2 serialDescriptor = c();
        lb.b_2 compositeEncoder = encoder.a(serialDescriptor);
        ib.a_2[] serializers = AuthenticationOptions.serializers;
        List list = value.allowCredentials;
        String userVerification = value.userVerification;
        Long timeout = value.timeout;
        compositeEncoder.e(serialDescriptor, 0, value.challenge);
        compositeEncoder.e(serialDescriptor, 1, value.rpId);
        // defaults (60000 ms, "preferred") are left out unless forced
        if (compositeEncoder.y(serialDescriptor) || timeout == null || timeout.longValue() != 60000) {
            // For example, 60000 is skipped and 30000 is written. A null timeout is written as
            // well, since null is not the default.
            compositeEncoder.t(serialDescriptor, 2, mb.p0_2.a, timeout);
        }
        if (compositeEncoder.y(serialDescriptor) || !fa.i_2.a(userVerification, "preferred")) {
            compositeEncoder.t(serialDescriptor, 3, mb.l1_2.a, userVerification);
        }
        // allowCredentials is written only when it is non-null or the y check is true.
        if (compositeEncoder.y(serialDescriptor) || list != null) {
            compositeEncoder.t(serialDescriptor, 4, serializers[4], list);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ib.a_2[] a() {
        ib.a_2[] serializers = AuthenticationOptions.serializers;
        mb.l1_2 stringSerializer = mb.l1_2.a;
        // Serializers in index order. Slot 4 is the same list serializer used in decoding.
        return new ib.a_2[]{stringSerializer, stringSerializer, j4.b_2.k0(mb.p0_2.a), j4.b_2.k0(stringSerializer), j4.b_2.k0(serializers[4])};
    }
}
