/*
 * Plain immutable holder of nonce, address and expiry strings with value equality. Unlike
 * GenerateSiweMessageResponse, it has no serializer and no field-presence mask, so its constructor
 * accepts any values.
 */
package auth.siwe;

/**
 * Represents all the information needed for generating a SIWE message
 */
public final class InternalSiweMessage {
    public final String nonce;
    public final String address;
    public final String expiresAt;

    /**
     * No check is made: every argument, null included, is stored as given.
     */
    public InternalSiweMessage(String nonce, String address, String expiresAt) {
        this.nonce = nonce;
        this.address = address;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalSiweMessage)) {
            return false;
        }
        InternalSiweMessage other = (InternalSiweMessage) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nonce, other.nonce)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(expiresAt, other.expiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on nonce and expiresAt, so it throws NullPointerException when either is
        // null, even though equals accepts nulls through Intrinsics.areEqual.
        int partial = format.ObjectFormatter.hashCombine(nonce.hashCode() * 31, 31, address);
        return expiresAt.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.finish(format.ObjectFormatter.builderOf("InternalSiweMessage(nonce=", nonce, ", address=", address, ", expiresAt="), expiresAt, ")");
    }
}
