/*
 * Immutable response holding a request id and the created wallet's data, with field-wise equality.
 * The deserializer builds it through the mask constructor, which requires both fields.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class CreateSolanaWalletResponse implements WalletResponse {
    public static final CreateSolanaWalletResponseCompanion Companion = new CreateSolanaWalletResponseCompanion();
    public final String requestId;

    public final CreateSolanaWalletResponseData data;

    /**
     * Bits 1 and 2 must both be set. For example, mask 2 (data only) gives 2 & 3 = 2 and throws
     * with this type's serializer descriptor.
     */
    public CreateSolanaWalletResponse(int mask, String requestId, CreateSolanaWalletResponseData createSolanaWalletResponseData) {
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, CreateSolanaWalletResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = createSolanaWalletResponseData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateSolanaWalletResponse)) {
            return false;
        }
        CreateSolanaWalletResponse createSolanaWalletResponse = (CreateSolanaWalletResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, createSolanaWalletResponse.requestId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, createSolanaWalletResponse.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only the publicKey field of data enters the hash, with requestId weighted by 31. For
        // example, requestId hash 1 and key hash 4 give 4 + 31 = 35.
        return this.data.publicKey.hashCode() + (this.requestId.hashCode() * 31);
    }

    public final String toString() {
        return "CreateSolanaWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
