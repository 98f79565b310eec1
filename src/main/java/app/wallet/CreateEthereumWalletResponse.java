/*
 * Immutable response holding a request id and the created wallet's data, with field-wise equality.
 * The deserializer builds it through the mask constructor.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class CreateEthereumWalletResponse implements WalletResponse {
    public static final WalletCreateCompanion Companion = new WalletCreateCompanion();
    public final String requestId;

    public final CreateEthereumWalletResponseData data;

    /**
     * Bits 1 and 2 must both be set. Otherwise the missing-field exception is raised using
     * WalletCreateSerializer's descriptor, so mask 1 (id only) fails.
     */
    public CreateEthereumWalletResponse(int mask, String requestId, CreateEthereumWalletResponseData createEthereumWalletResponseData) {
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, WalletCreateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = createEthereumWalletResponseData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateEthereumWalletResponse)) {
            return false;
        }
        CreateEthereumWalletResponse createEthereumWalletResponse = (CreateEthereumWalletResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, createEthereumWalletResponse.requestId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, createEthereumWalletResponse.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only the address field of data enters the hash, with requestId weighted by 31. For
        // example, requestId hash 2 and address hash 5 give 5 + 2 * 31 = 67.
        return this.data.address.hashCode() + (this.requestId.hashCode() * 31);
    }

    public final String toString() {
        return "CreateEthereumWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
