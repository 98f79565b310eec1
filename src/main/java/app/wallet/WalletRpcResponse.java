package app.wallet;

@ib.h_2
public final class WalletRpcResponse<T> implements WalletResponse {
    public static final WalletRpcResponseCompanion Companion = new WalletRpcResponseCompanion();
    /**
     * A second copy of the layout, used by the constructor's check. Keep its name and element
     * order equal to WalletRpcResponseSerializer's.
     */
    public static final mb.a1_2 descriptor;
    public final WalletRpcResponseData data;
    public final String requestId;

    static {
        mb.a1_2 serialDescriptor = new mb.a1_2("lanvira:wallets:rpc", null, 2);
        serialDescriptor.l("id", false);
        serialDescriptor.l("data", false);
        descriptor = serialDescriptor;
    }

    public WalletRpcResponse(int seen, String str, WalletRpcResponseData walletRpcResponseData) {
        // Bit 0 is requestId and bit 1 is data, so both must be set. For example, seen 2 gives 2 &
        // 3 = 2, which fails.
        if (3 != (seen & 3)) {
            mb.y0_2.j(seen, 3, descriptor);
            throw null;
        }
        this.requestId = str;
        this.data = walletRpcResponseData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletRpcResponse)) {
            return false;
        }
        WalletRpcResponse walletRpcResponse = (WalletRpcResponse) obj;
        if (!fa.i_2.a(this.requestId, walletRpcResponse.requestId)) {
            return false;
        }
        return fa.i_2.a(this.data, walletRpcResponse.data);
    }

    @Override
    public final int hashCode() {
        // The hash is data's hash plus 31 times requestId's. It throws if either field is null.
        return this.data.hashCode() + (this.requestId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WalletRpcResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
