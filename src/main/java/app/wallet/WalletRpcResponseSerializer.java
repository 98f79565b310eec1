package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import app.errors.SerializationErrors;

public final class WalletRpcResponseSerializer implements mb.d0_2 {
    private final kb.e_2 descriptor;
    public final ib.a_2 dataSerializer;

    /**
     * Serializer for WalletRpcResponse, bound to a payload serializer. The companion builds a new
     * one on every call.
     */
    public WalletRpcResponseSerializer(ib.a_2 serializer) {
        mb.a1_2 serialDescriptor = new mb.a1_2("lanvira:wallets:rpc", this, 2);
        // Declaration order fixes the indexes. id is 0 and data is 1, which e() records as seen
        // bits 1 and 2.
        serialDescriptor.l("id", false);
        serialDescriptor.l("data", false);
        serialDescriptor.m(new DiscriminatorAnnotation(2));
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a, WalletRpcResponseData.Companion.serializer(this.dataSerializer)};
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
        WalletRpcResponseData walletRpcResponseData = null;
        // Elements may arrive in any order. -1 ends the loop, and any index other than 0 or 1
        // stops decoding with a null result.
        while (reading != 0) {
            int index = composite.z(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The value decoded so far is passed back in, so a repeated data element is
                    // read with the earlier result at hand.
                    walletRpcResponseData = (WalletRpcResponseData) composite.u(descriptor2, 1, WalletRpcResponseData.Companion.serializer(this.dataSerializer), walletRpcResponseData);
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
        // seen must be 3 here (both read) or the constructor does not complete. A missing data
        // element leaves seen at 1.
        return new WalletRpcResponse<>(seen, str, walletRpcResponseData);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        WalletRpcResponse walletRpcResponse = (WalletRpcResponse) obj;
        kb.e_2 descriptor2 = this.descriptor;
        lb.b_2 composite = encoder.a(descriptor2);
        // Both elements are always written, index 0 before index 1.
        composite.e(descriptor2, 0, walletRpcResponse.requestId);
        composite.z(descriptor2, 1, WalletRpcResponseData.Companion.serializer(this.dataSerializer), walletRpcResponse.data);
        composite.b(descriptor2);
    }
}
