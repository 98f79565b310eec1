/*
 * Innermost RPC reply node, holding the RPC method name and its result as an untyped Object. The
 * data element is read and written with whatever serializer WalletRpcResponseDataResponseCompanion
 * was given. The static descriptor lists method then data and serves only for missing-field
 * reports. Equality and hashing cover both fields.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class WalletRpcResponseDataResponse<T> {
    public static final WalletRpcResponseDataResponseCompanion Companion = new WalletRpcResponseDataResponseCompanion();
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
    public final Object data;
    public final String method;

    static {
        // Element 0 is method and element 1 is data. The serializer's bit mask follows this order:
        // 1 for method and 2 for data.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData.Response", null, 2);
        serialDescriptor.addElement("method", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }

    /**
     * The argument order (data, then method) differs from the element order. Callers must pass the
     * decoded data object first and the method string second.
     */
    public WalletRpcResponseDataResponse(int seen, Object obj, String str) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            throw null;
        }
        this.method = str;
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletRpcResponseDataResponse)) {
            return false;
        }
        WalletRpcResponseDataResponse walletRpcResponseDataResponse = (WalletRpcResponseDataResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.method, walletRpcResponseDataResponse.method)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, walletRpcResponseDataResponse.data);
    }

    @Override
    public final int hashCode() {
        // A method hash of 2 and a data hash of 3 give 2*31+3=65. A null data value would make
        // this call fail.
        return this.data.hashCode() + (this.method.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Response(method=" + this.method + ", data=" + this.data + ")";
    }
}
