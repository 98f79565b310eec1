/*
 * Holds the reply to an add-wallet request: a request id plus CreateAdditionalWalletResponseData.
 * It is a WalletResponse kind that CreateAdditionalWalletResponseSerializer both reads and writes.
 * The constructor takes the decoder's seen mask and rejects partial input, so every built instance
 * has had both fields present in the input.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class CreateAdditionalWalletResponse implements WalletResponse {
    public static final CreateAdditionalWalletResponseCompanion Companion = new CreateAdditionalWalletResponseCompanion();
    public final CreateAdditionalWalletResponseData data;
    public final String requestId;

    /**
     * The mask must contain bit 1 (id) and bit 2 (data). seen=2, meaning only data was read, gives
     * 2&3=2, so the missing-field exception is thrown against this serializer's descriptor and the
     * fields are never assigned.
     */
    public CreateAdditionalWalletResponse(int seen, String str, CreateAdditionalWalletResponseData createAdditionalWalletResponseData) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateAdditionalWalletResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.requestId = str;
            this.data = createAdditionalWalletResponseData;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAdditionalWalletResponse)) {
            return false;
        }
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, createAdditionalWalletResponse.requestId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, createAdditionalWalletResponse.data);
    }

    @Override
    public final int hashCode() {
        // The hash takes only data.address from the payload. A requestId hash of 1 and an address
        // hash of 7 give 31+7=38.
        return this.data.address.hashCode() + (this.requestId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CreateAdditionalWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
