/*
 * Holds a wallet id for the wallets/{walletId} route, whose Resource annotation
 * WalletResourceSerializer places on its descriptor. Equality, hashing and the text form go by
 * walletId alone.
 */
package app.wallet.api;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WalletResource {
    public final String walletId;

    public WalletResource(String walletId, int seen) {
        // Bit 0 marks walletId as decoded. Without it, a missing-field error is raised naming the
        // serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletResource)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.walletId, ((WalletResource) other).walletId);
    }

    @Override
    public int hashCode() {
        // walletId must be non-null here, or hashing throws.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return format.ObjectFormatter.format("WalletResource(walletId=", this.walletId, ")");
    }

    /**
     * Direct constructor with no check.
     */
    public WalletResource(String walletId) {
        this.walletId = walletId;
    }
}
