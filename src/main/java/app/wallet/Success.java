/*
 * Successful WalletResult that keeps the WalletResponse it was given in an Object field. It
 * compares and hashes by that value, with a null value allowed.
 */
package app.wallet;

public final class Success implements WalletResult {
    public final Object value;

    public Success(WalletResponse obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Success) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((Success) obj).value);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0 instead of throwing.
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
