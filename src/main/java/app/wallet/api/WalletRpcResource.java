/*
 * Holds a wallet id for the wallets/{walletId}/rpc route, whose Resource annotation
 * WalletRpcResourceSerializer attaches to its descriptor. equals, hashCode and toString depend on
 * walletId only.
 */
package app.wallet.api;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WalletRpcResource {
    public final String walletId;

    public WalletRpcResource(String walletId, int seen) {
        // Unless bit 0 of seen is set, walletId never arrived, and a missing-field error is thrown
        // using the serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletRpcResourceSerializer.INSTANCE.getDescriptor());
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.walletId, ((WalletRpcResource) other).walletId);
    }

    @Override
    public int hashCode() {
        // A null walletId would make this throw.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return format.ObjectFormatter.format("WalletRpcResource(walletId=", this.walletId, ")");
    }

    /**
     * Direct constructor that performs no check.
     */
    public WalletRpcResource(String walletId) {
        this.walletId = walletId;
    }
}
