/*
 * Body of an RPC reply: the wallet address and the nested method/data response. It is generic
 * because the inner data type varies, so its serializer comes from WalletRpcResponseDataCompanion,
 * given a serializer for that type. The static descriptor names the address and response elements
 * and is used only when the constructor rejects a partial mask. Equality and hashing cover both
 * fields.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class WalletRpcResponseData<T> {
    public static final WalletRpcResponseDataCompanion Companion = new WalletRpcResponseDataCompanion();
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
    public final String address;
    public final WalletRpcResponseDataResponse response;

    static {
        // No owning serializer is attached here. Each WalletRpcResponseDataSerializer instance
        // makes its own descriptor with the same two elements.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData", null, 2);
        serialDescriptor.addElement("address", false);
        serialDescriptor.addElement("response", false);
        descriptor = serialDescriptor;
    }

    /**
     * Bit 1 stands for address and bit 2 for response, and both are required. A mask of 2, meaning
     * response without address, throws before any field is set.
     */
    public WalletRpcResponseData(int seen, String str, WalletRpcResponseDataResponse walletRpcResponseDataResponse) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, walletRpcResponseData.address)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.response, walletRpcResponseData.response);
    }

    @Override
    public final int hashCode() {
        // Address and response are combined: an address hash of 1 and a response hash of 4 give
        // 1*31+4=35.
        return this.response.hashCode() + (this.address.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WalletRpcResponseData(address=" + this.address + ", response=" + this.response + ")";
    }
}
