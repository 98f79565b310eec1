package app.wallet;

/**
 * Serializer that produces DelegateWalletsResponse under the serial name
 * "lanvira:delegated-actions:consent". The id element maps to requestId.
 */
public final class DelegatedActionsConsentSerializer implements mb.d0_2 {
    public static final DelegatedActionsConsentSerializer INSTANCE;

    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new DelegatedActionsConsentSerializer();
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("lanvira:delegated-actions:consent", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("data", false);
        pluginGeneratedSerialDescriptor.m(new l9.b_2(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // Order follows the descriptor: the string serializer for id, then
        // DelegateWalletsResponseData.
        return new ib.a_2[]{mb.l1_2.a, DelegateWalletsResponseDataSerializer.INSTANCE};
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
        // Bit 1 is id and bit 2 is data. The mask is passed to the DelegateWalletsResponse
        // constructor along with both values.
        int mask = 0;

        String requestId = null;
        DelegateWalletsResponseData delegateWalletsResponseData = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // -1 ends reading. An index past 1 goes to ec.x_2.c and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                mask |= 1;
                requestId = composite.K(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    ec.x_2.c(index);
                    return null;
                }
                mask |= 2;
                delegateWalletsResponseData = (DelegateWalletsResponseData) composite.u(serialDescriptor, 1, DelegateWalletsResponseDataSerializer.INSTANCE, delegateWalletsResponseData);
            }
        }
        composite.b(serialDescriptor);
        return new DelegateWalletsResponse(mask, requestId, delegateWalletsResponseData);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        DelegateWalletsResponse delegateWalletsResponse = (DelegateWalletsResponse) obj;
        delegateWalletsResponse.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        composite.e(serialDescriptor, 0, delegateWalletsResponse.requestId);
        // Both elements are always written, in index order, with no null check on data.
        composite.z(serialDescriptor, 1, DelegateWalletsResponseDataSerializer.INSTANCE, delegateWalletsResponse.data);
        composite.b(serialDescriptor);
    }
}
