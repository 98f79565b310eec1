package app.wallet;

/**
 * Serializer for MfaSetTokenRequestData with two required string elements: 0 is accessToken, 1 is
 * mfaToken.
 */
public final class MfaSetTokenRequestDataSerializer implements mb.d0_2 {
    public static final MfaSetTokenRequestDataSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new MfaSetTokenRequestDataSerializer();
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.MfaSetTokenRequestData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("accessToken", false);
        pluginGeneratedSerialDescriptor.l("mfaToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        mb.l1_2 stringSerializer = mb.l1_2.a;
        // Order must match the descriptor indices. Both slots share one string serializer.
        return new ib.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return mb.y0_2.b;
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = descriptor;
        lb.a_2 composite = decoder.a(serialDescriptor);
        int reading = 1;
        // Bit 1 marks accessToken and bit 2 marks mfaToken. The data constructor needs both, so
        // mask & 3 must equal 3.
        int mask = 0;

        String accessToken = null;
        String mfaToken = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // -1 ends reading. An index other than 0 or 1 goes to ec.x_2.c and decoding returns
            // null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                mask |= 1;
                accessToken = composite.K(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    ec.x_2.c(index);
                    return null;
                }
                mask |= 2;
                mfaToken = composite.K(serialDescriptor, 1);
            }
        }
        composite.b(serialDescriptor);
        return new MfaSetTokenRequestData(mask, accessToken, mfaToken);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) obj;
        mfaSetTokenRequestData.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        // Both elements are always written, in index order.
        composite.e(serialDescriptor, 0, mfaSetTokenRequestData.accessToken);
        composite.e(serialDescriptor, 1, mfaSetTokenRequestData.mfaToken);
        composite.b(serialDescriptor);
    }
}
