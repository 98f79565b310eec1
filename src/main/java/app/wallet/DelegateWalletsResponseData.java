/*
 * Wraps a single success flag returned by a delegate-wallets request. The serialization runtime
 * creates it through the seen-mask constructor, and equality, hash and text all depend only on
 * that flag.
 */
package app.wallet;

@kotlinx.serialization.Serializable
public final class DelegateWalletsResponseData {
    public static final DelegateWalletsResponseDataCompanion Companion = new DelegateWalletsResponseDataCompanion();
    public final boolean success;

    /**
     * Only bit 1 matters here. Any mask without it, such as 0 when the input had no success field,
     * throws the missing-field error instead of defaulting the flag.
     */
    public DelegateWalletsResponseData(int seen, boolean z) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, DelegateWalletsResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelegateWalletsResponseData)) {
            return false;
        }
        return this.success == ((DelegateWalletsResponseData) obj).success;
    }

    @Override
    public final int hashCode() {
        // Gives the standard Boolean hash, so true and false always hash to two fixed values.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "DelegateWalletsResponseData(success=" + this.success + ")";
    }
}
