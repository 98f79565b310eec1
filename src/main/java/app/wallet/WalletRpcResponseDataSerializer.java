package app.wallet;

import app.errors.SerializationErrors;

public final class WalletRpcResponseDataSerializer implements mb.d0_2 {
    private final kb.e_2 descriptor;
    public final ib.a_2 dataSerializer;

    /**
     * Serializer for WalletRpcResponseData, bound to the payload serializer it passes down to the
     * nested response element.
     */
    public WalletRpcResponseDataSerializer(ib.a_2 serializer) {
        mb.a1_2 serialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.WalletRpcResponseData", this, 2);
        // address becomes index 0 and response index 1. e() sets seen bit 1 and bit 2 for them.
        serialDescriptor.l("address", false);
        serialDescriptor.l("response", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer)};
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
        WalletRpcResponseDataResponse walletRpcResponseDataResponse = null;
        // Reads elements in input order. -1 ends the loop, and an unknown index stops with null
        // after unknownField.
        while (reading != 0) {
            int index = composite.z(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The previous response value is handed back, so a duplicate element is
                    // decoded with the earlier one available.
                    walletRpcResponseDataResponse = (WalletRpcResponseDataResponse) composite.u(descriptor2, 1, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer), walletRpcResponseDataResponse);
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
        // Only seen == 3 survives the constructor check. If only address was read, seen is 1 and
        // construction fails.
        return new WalletRpcResponseData<>(seen, str, walletRpcResponseDataResponse);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        WalletRpcResponseData walletRpcResponseData = (WalletRpcResponseData) obj;
        kb.e_2 descriptor2 = this.descriptor;
        lb.b_2 composite = encoder.a(descriptor2);
        // Writes address then response, matching the declared element order.
        composite.e(descriptor2, 0, walletRpcResponseData.address);
        composite.z(descriptor2, 1, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer), walletRpcResponseData.response);
        composite.b(descriptor2);
    }
}
