/*
 * Holds a decoded connect reply, made of a request id and its ConnectWalletResponseData, as one of
 * the WalletResponse kinds. The serialization runtime builds it through the seen-mask constructor,
 * which refuses input that lacks either field. equals compares both fields, while hashCode mixes
 * the request id with only the data's entropyId.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class ConnectWalletResponse implements WalletResponse {
    public static final ConnectWalletResponseCompanion Companion = new ConnectWalletResponseCompanion();
    public final ConnectWalletResponseData data;
    public final String requestId;

    /**
     * Bit 1 of seen marks the id and bit 2 marks the data, and only a mask holding both (3) gets
     * through. For example, seen=1 throws the missing-field error, which is reported against the
     * WalletsConnectRequestSerializer descriptor.
     */
    public ConnectWalletResponse(int seen, String str, ConnectWalletResponseData connectWalletResponseData) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, WalletsConnectRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.requestId = str;
            this.data = connectWalletResponseData;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectWalletResponse)) {
            return false;
        }
        ConnectWalletResponse connectWalletResponse = (ConnectWalletResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, connectWalletResponse.requestId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, connectWalletResponse.data);
    }

    @Override
    public final int hashCode() {
        // Only data.entropyId feeds the hash, not the whole data object. A requestId hash of 2 and
        // an entropyId hash of 5 give 2*31+5=67.
        return this.data.entropyId.hashCode() + (this.requestId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
