package app.wallet;

/**
 * Serializer for LanviraIFrameErrorResponse with three required elements: 0 is id (requestId), 1 is
 * event, 2 is error.
 */
public final class LanviraIFrameErrorResponseSerializer implements mb.d0_2 {
    public static final LanviraIFrameErrorResponseSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new LanviraIFrameErrorResponseSerializer();
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.LanviraIFrameErrorResponse", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("event", false);
        pluginGeneratedSerialDescriptor.l("error", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // The event serializer comes from slot 1 of LanviraIFrameErrorResponse.eventSerializers. a,
        // e and d must all use that same slot.
        return new ib.a_2[]{mb.l1_2.a, LanviraIFrameErrorResponse.eventSerializers[1], LanviraIFrameErrorDataSerializer.INSTANCE};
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
        ib.a_2[] serializers = LanviraIFrameErrorResponse.eventSerializers;
        int reading = 1;
        // Bits 1, 2 and 4 mark id, event and error. A body with all three gives 7.
        int mask = 0;
        String requestId = null;
        WebViewRequestType webViewRequestType = null;
        LanviraIFrameErrorData lanviraIFrameErrorData = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // -1 ends reading. An index past 2 goes to ec.x_2.c and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                requestId = composite.K(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                webViewRequestType = (WebViewRequestType) composite.u(serialDescriptor, 1, serializers[1], webViewRequestType);
                mask |= 2;
            } else {
                if (index != 2) {
                    ec.x_2.c(index);
                    return null;
                }
                lanviraIFrameErrorData = (LanviraIFrameErrorData) composite.u(serialDescriptor, 2, LanviraIFrameErrorDataSerializer.INSTANCE, lanviraIFrameErrorData);
                mask |= 4;
            }
        }
        composite.b(serialDescriptor);
        return new LanviraIFrameErrorResponse(mask, requestId, webViewRequestType, lanviraIFrameErrorData);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        LanviraIFrameErrorResponse lanviraIFrameErrorResponse = (LanviraIFrameErrorResponse) obj;
        lanviraIFrameErrorResponse.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        ib.a_2[] serializers = LanviraIFrameErrorResponse.eventSerializers;
        composite.e(serialDescriptor, 0, lanviraIFrameErrorResponse.requestId);
        // event and error are always written with z, without a null check.
        composite.z(serialDescriptor, 1, serializers[1], lanviraIFrameErrorResponse.event);
        composite.z(serialDescriptor, 2, LanviraIFrameErrorDataSerializer.INSTANCE, lanviraIFrameErrorResponse.error);
        composite.b(serialDescriptor);
    }
}
