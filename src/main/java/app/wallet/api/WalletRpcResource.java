package app.wallet.api;

import mb.y0_2;

public final class WalletRpcResource {
    public final String walletId;

    public WalletRpcResource(String walletId, int seen) {
        // Bit 0 of seen must be set, meaning walletId was decoded. Otherwise y0_2.j reports the
        // missing field and the constructor throws.
        if (1 != (seen & 1)) {
            y0_2.j(seen, 1, WalletRpcResourceSerializer.INSTANCE.c());
            throw null;
        }
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletRpcResource)) {
            return false;
        }
        return fa.i_2.a(this.walletId, ((WalletRpcResource) other).walletId);
    }

    @Override
    public int hashCode() {
        // walletId must be non-null here.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return a3.f_2.k("WalletRpcResource(walletId=", this.walletId, ")");
    }

    /**
     * Direct construction skips the presence check applied to decoded input.
     */
    public WalletRpcResource(String walletId) {
        this.walletId = walletId;
    }
}
