/*
 * Pairs an access token with a wallet address as an immutable value with field-wise equality,
 * hashing and a formatted toString.
 */
package app.wallet;

public final class AuthenticatedAndConnectedState {
    public AuthenticatedAndConnectedState(String accessToken, String walletAddress) {
        // getClass() on each argument throws NullPointerException for null before any field is
        // set, so neither field can hold null.
        accessToken.getClass();
        walletAddress.getClass();
        this.accessToken = accessToken;
        this.walletAddress = walletAddress;
    }

    public final String accessToken;
    public final String walletAddress;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be the same type and
        // both fields must match under areEqual.
        if (this != obj) {
            if (!(obj instanceof AuthenticatedAndConnectedState)) {
                return false;
            }
            AuthenticatedAndConnectedState authenticatedAndConnectedState = (AuthenticatedAndConnectedState) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.accessToken, authenticatedAndConnectedState.accessToken)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.walletAddress, authenticatedAndConnectedState.walletAddress)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Token hash times 31 plus address hash; for example, hashes 3 and 4 give 3 * 31 + 4 = 97.
        int accessTokenHash = this.accessToken.hashCode() * 31;
        int walletAddressHash = this.walletAddress.hashCode();

        return accessTokenHash + walletAddressHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return format.ObjectFormatter.describePair("AuthenticatedAndConnectedState(accessToken=", this.accessToken, ", walletAddress=", this.walletAddress, ")");
    }
}
