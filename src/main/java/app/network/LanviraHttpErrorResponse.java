/*
 * Holds an HTTP error body made of a required code and error string plus optional transfer error
 * data, with value equality, hashing and a readable toString. The serializer builds instances
 * through the mask constructor. That constructor checks which elements were present and decides
 * whether the data is kept.
 */
package app.network;

@kotlinx.serialization.Serializable
public final class LanviraHttpErrorResponse {
    public static final LanviraHttpErrorResponseCompanion Companion = new LanviraHttpErrorResponseCompanion();
    public final String code;
    public final String error;
    public final TransferErrorData transferErrorData;

    /**
     * Both low bits must be set, so code and error must both have been read. For example, mask 5
     * (code and data) gives 5 & 3 = 1 and throws a missing-field exception, while mask 3 or 7
     * passes.
     */
    public LanviraHttpErrorResponse(int mask, String code, String error, TransferErrorData transferErrorData) {
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, LanviraHttpErrorResponseSerializer.INSTANCE.getDescriptor());
            // Unreachable because the call above throws, but it ends the branch so Java treats the
            // final fields as definitely assigned.
            throw null;
        }
        this.code = code;
        this.error = error;
        // Without bit 4 the argument is ignored and the field is null, so mask 3 with a non-null
        // data argument still yields null data.
        if ((mask & 4) == 0) {
            this.transferErrorData = null;
        } else {
            this.transferErrorData = transferErrorData;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanviraHttpErrorResponse)) {
            return false;
        }
        LanviraHttpErrorResponse lanviraHttpErrorResponse = (LanviraHttpErrorResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, lanviraHttpErrorResponse.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, lanviraHttpErrorResponse.error)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transferErrorData, lanviraHttpErrorResponse.transferErrorData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the code and error hashes through hashCombine, then adds the data hash,
        // counting null data as 0.
        int hashCode = format.ObjectFormatter.hashCombine(this.code.hashCode() * 31, 31, this.error);
        TransferErrorData transferErrorData = this.transferErrorData;
        return hashCode + (transferErrorData == null ? 0 : transferErrorData.hashCode());
    }

    public final String toString() {
        StringBuilder builder = format.ObjectFormatter.builderOf("LanviraHttpErrorResponse(code=", this.code, ", error=", this.error, ", transferErrorData=");
        builder.append(this.transferErrorData);
        builder.append(")");
        return builder.toString();
    }
}
