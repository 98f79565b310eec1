package app.wallet;

@ib.h_2
public final class WalletRpcResponseData<T> {
    public static final WalletRpcResponseDataCompanion Companion = new WalletRpcResponseDataCompanion();
    public static final mb.a1_2 descriptor;
    public final String address;
    public final WalletRpcResponseDataResponse response;

    static {
        // Must keep the serializer's name and element order, since the constructor's check uses
        // this copy.
        mb.a1_2 serialDescriptor = new mb.a1_2("io.lanvira.wallet.webview.WalletRpcResponseData", null, 2);
        serialDescriptor.l("address", false);
        serialDescriptor.l("response", false);
        descriptor = serialDescriptor;
    }

    public WalletRpcResponseData(int seen, String str, WalletRpcResponseDataResponse walletRpcResponseDataResponse) {
        // Bit 0 is address and bit 1 is response, and both must be set. seen 2 gives 2 & 3 = 2,
        // which fails.
        if (3 != (seen & 3)) {
            mb.y0_2.j(seen, 3, descriptor);
            throw null;
        }
        this.address = str;
        this.response = walletRpcResponseDataResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletRpcResponseData)) {
            return false;
        }
        WalletRpcResponseData walletRpcResponseData = (WalletRpcResponseData) obj;
        if (!fa.i_2.a(this.address, walletRpcResponseData.address)) {
            return false;
        }
        return fa.i_2.a(this.response, walletRpcResponseData.response);
    }

    @Override
    public final int hashCode() {
        // The hash is response's hash plus 31 times address's. It throws if either field is null.
        return this.response.hashCode() + (this.address.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WalletRpcResponseData(address=" + this.address + ", response=" + this.response + ")";
    }
}
