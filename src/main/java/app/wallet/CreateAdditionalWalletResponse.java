package app.wallet;

@ib.h_2
public final class CreateAdditionalWalletResponse implements WalletResponse {
    public static final CreateAdditionalWalletResponseCompanion Companion = new CreateAdditionalWalletResponseCompanion();
    public final CreateAdditionalWalletResponseData data;
    public final String requestId;

    public CreateAdditionalWalletResponse(int seen, String str, CreateAdditionalWalletResponseData createAdditionalWalletResponseData) {
        // Both fields must have been decoded: seen & 3 == 3. If seen is 1 (data missing),
        // construction fails.
        if (3 != (seen & 3)) {
            mb.y0_2.j(seen, 3, CreateAdditionalWalletResponseSerializer.INSTANCE.c());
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
        if (!fa.i_2.a(this.requestId, createAdditionalWalletResponse.requestId)) {
            return false;
        }
        return fa.i_2.a(this.data, createAdditionalWalletResponse.data);
    }

    @Override
    public final int hashCode() {
        // The hash is data.value's hash plus 31 times requestId's. It throws if requestId, data or
        // data.value is null.
        return this.data.value.hashCode() + (this.requestId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CreateAdditionalWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
