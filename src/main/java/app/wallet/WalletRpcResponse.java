/*
 * Generic reply to a wallet RPC call, holding a request id and a WalletRpcResponseData. Its
 * serializer is not fixed: WalletRpcResponseCompanion builds one from a serializer for the type
 * argument. The static descriptor copies that serializer's element layout and is used here only to
 * report missing fields.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class WalletRpcResponse<T> implements WalletResponse {
    public static final WalletRpcResponseCompanion Companion = new WalletRpcResponseCompanion();
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
    public final WalletRpcResponseData data;
    public final String requestId;

    static {
        // The owning serializer is null because each WalletRpcResponseSerializer builds its own
        // descriptor. This copy only names the id and data elements for error reports.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:wallets:rpc", null, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }

    /**
     * Both bits must be set, 1 for id and 2 for data. seen=1 gives 1&3=1, so the missing-field
     * error is thrown against the static descriptor.
     */
    public WalletRpcResponse(int seen, String str, WalletRpcResponseData walletRpcResponseData) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, walletRpcResponse.requestId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, walletRpcResponse.data);
    }

    @Override
    public final int hashCode() {
        // Uses the full data hash: a requestId hash of 2 and a data hash of 9 give 2*31+9=71.
        return this.data.hashCode() + (this.requestId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WalletRpcResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
