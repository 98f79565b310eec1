package app.wallet;

import app.errors.SerializationErrors;

public final class WalletRpcResponseDataResponseSerializer implements mb.d0_2 {
    private final kb.e_2 descriptor;
    public final ib.a_2 dataSerializer;

    /**
     * The given serializer handles the data element directly, with no wrapper type around it.
     */
    public WalletRpcResponseDataResponseSerializer(ib.a_2 serializer) {
        mb.a1_2 serialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.WalletRpcResponseData.Response", this, 2);
        // method is index 0 and data is index 1. They match seen bits 1 and 2 in e().
        serialDescriptor.l("method", false);
        serialDescriptor.l("data", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a, this.dataSerializer};
    }

    @Override
    public final kb.e_2 c() {
        return this.descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return new ib.a_2[]{this.dataSerializer};
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor2 = this.descriptor;
        lb.a_2 composite = decoder.a(descriptor2);
        int reading = 1;
        int seen = 0;
        String str = null;
        Object obj = null;
        // Elements are read in input order. -1 stops the loop, and an unknown index ends with null
        // after unknownField.
        while (reading != 0) {
            int index = composite.z(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The previous data value is passed in, so a duplicate data element is decoded
                    // with it available.
                    obj = composite.u(descriptor2, 1, this.dataSerializer, obj);
                    seen |= 2;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.K(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.b(descriptor2);
        // The constructor takes data before method, the reverse of the element order. It needs
        // seen == 3.
        return new WalletRpcResponseDataResponse<>(seen, obj, str);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        WalletRpcResponseDataResponse walletRpcResponseDataResponse = (WalletRpcResponseDataResponse) obj;
        kb.e_2 descriptor2 = this.descriptor;
        lb.b_2 composite = encoder.a(descriptor2);
        // Writes method, then data through the bound serializer, in element order.
        composite.e(descriptor2, 0, walletRpcResponseDataResponse.method);
        Object data = walletRpcResponseDataResponse.data;
        composite.z(descriptor2, 1, this.dataSerializer, data);
        composite.b(descriptor2);
    }
}
