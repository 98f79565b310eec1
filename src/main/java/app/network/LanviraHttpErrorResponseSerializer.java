package app.network;

/**
 * Serializer for LanviraHttpErrorResponse. Element indices follow the registration order below: 0 is
 * code, 1 is error, 2 is data.
 */
public final class LanviraHttpErrorResponseSerializer implements mb.d0_2 {
    public static final LanviraHttpErrorResponseSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new LanviraHttpErrorResponseSerializer();
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.network.LanviraHttpErrorResponse", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("code", false);
        pluginGeneratedSerialDescriptor.l("error", false);
        // true marks data as optional, so input without it still decodes. code and error stay
        // required.
        pluginGeneratedSerialDescriptor.l("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // Slot order must match the element indices registered in the descriptor.
        ib.a_2[] serializers = new ib.a_2[3];
        mb.l1_2 stringSerializer = mb.l1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        // The "data" element is optional and may be null.
        serializers[2] = j4.b_2.k0(TransferErrorDataSerializer.INSTANCE);
        return serializers;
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
        // Bit n is set once element n is read: 1 for code, 2 for error, 4 for data. A body with
        // all three gives 7.
        int mask = 0;

        String code = null;
        String error = null;

        TransferErrorData transferErrorData = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // Index -1 ends the loop. An index above 2 goes to ec.x_2.c and decoding returns null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            ec.x_2.c(index);
                            return null;
                        }
                        transferErrorData = (TransferErrorData) composite.j(serialDescriptor, 2, TransferErrorDataSerializer.INSTANCE, transferErrorData);
                        mask |= 4;
                    } else {
                        error = composite.K(serialDescriptor, 1);
                        mask |= 2;
                    }
                } else {
                    code = composite.K(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }
        composite.b(serialDescriptor);
        return new LanviraHttpErrorResponse(mask, code, error, transferErrorData);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        LanviraHttpErrorResponse lanviraHttpErrorResponse = (LanviraHttpErrorResponse) obj;
        lanviraHttpErrorResponse.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        String code = lanviraHttpErrorResponse.code;
        TransferErrorData transferErrorData = lanviraHttpErrorResponse.transferErrorData;
        composite.e(serialDescriptor, 0, code);
        composite.e(serialDescriptor, 1, lanviraHttpErrorResponse.error);
        // The optional element is written only when it is set or defaults must be encoded.
        if (composite.y(serialDescriptor) || transferErrorData != null) {
            composite.t(serialDescriptor, 2, TransferErrorDataSerializer.INSTANCE, transferErrorData);
        }
        composite.b(serialDescriptor);
    }
}
