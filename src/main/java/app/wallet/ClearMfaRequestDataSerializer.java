package app.wallet;

/**
 * Serializer for ClearMfaRequestData with one required string element, userId.
 */
public final class ClearMfaRequestDataSerializer implements mb.d0_2 {
    public static final ClearMfaRequestDataSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new ClearMfaRequestDataSerializer();
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.ClearMfaRequestData", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("userId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a};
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
        // There is only one bit, so it is assigned rather than or-ed.
        int mask = 0;

        String userId = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // -1 ends reading. Any index other than 0 goes to ec.x_2.c and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else {
                if (index != 0) {
                    ec.x_2.c(index);
                    return null;
                }
                mask = 1;
                userId = composite.K(serialDescriptor, 0);
            }
        }
        composite.b(serialDescriptor);
        // The argument order is (userId, mask), unlike the other data classes, where mask comes
        // first.
        return new ClearMfaRequestData(userId, mask);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        ClearMfaRequestData clearMfaRequestData = (ClearMfaRequestData) obj;
        clearMfaRequestData.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        composite.e(serialDescriptor, 0, clearMfaRequestData.userId);
        composite.b(serialDescriptor);
    }
}
