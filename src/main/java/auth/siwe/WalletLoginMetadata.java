package auth.siwe;

import app.rpc.WalletClientType;

/**
 * Metadata about a user's signer.
 * @param walletClientType The wallet client type that the user is using, if they are using a wallet.
 * @param connectorType The connector type that the user is using, if they are using a wallet.
 */
public final class WalletLoginMetadata {
    public final WalletClientType walletClientType;
    public final String connectorType;

    /**
     * Both fields are optional. equals and hashCode treat null as an ordinary value.
     */
    public WalletLoginMetadata(WalletClientType walletClientType, String connectorType) {
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletLoginMetadata)) {
            return false;
        }
        WalletLoginMetadata other = (WalletLoginMetadata) o;
        if (walletClientType != other.walletClientType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(connectorType, other.connectorType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WalletClientType walletClientType = this.walletClientType;
        // The hash is walletClientType's hash times 31 plus connectorType's hash, with null
        // counting as 0. Both null gives 0.
        int combined = (walletClientType == null ? 0 : walletClientType.hashCode()) * 31;
        String connectorType = this.connectorType;
        return combined + (connectorType != null ? connectorType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WalletLoginMetadata(walletClientType=" + walletClientType + ", connectorType=" + connectorType + ")";
    }
}
