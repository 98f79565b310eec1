package app.wallet;

public final class AuthenticatedAndConnectedState {
    public AuthenticatedAndConnectedState(String accessToken, String walletAddress) {
        // getClass on each argument throws NullPointerException for null, so both fields are
        // non-null after construction.
        accessToken.getClass();
        walletAddress.getClass();
        this.accessToken = accessToken;
        this.walletAddress = walletAddress;
    }

    public final String accessToken;
    public final String walletAddress;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AuthenticatedAndConnectedState)) {
                return false;
            }
            AuthenticatedAndConnectedState authenticatedAndConnectedState = (AuthenticatedAndConnectedState) obj;
            if (!fa.i_2.a(this.accessToken, authenticatedAndConnectedState.accessToken)) {
                return false;
            }
            if (!fa.i_2.a(this.walletAddress, authenticatedAndConnectedState.walletAddress)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The accessToken hash times 31 plus the walletAddress hash. Overflow wraps as normal int
        // arithmetic.
        int accessTokenHash = this.accessToken.hashCode() * 31;
        int walletAddressHash = this.walletAddress.hashCode();

        return accessTokenHash + walletAddressHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return a3.f_2.l("AuthenticatedAndConnectedState(accessToken=", this.accessToken, ", walletAddress=", this.walletAddress, ")");
    }
}
