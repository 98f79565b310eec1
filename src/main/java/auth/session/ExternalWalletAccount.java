/*
 * Immutable record of a wallet connected from outside, keyed by address and ChainType, with an
 * optional chain id, client and connector names and verification times. It implements Account
 * directly rather than WalletAccount, so it has no id, recovery method or index. equals, hashCode
 * and toString cover all seven fields in constructor order.
 */
package auth.session;

import app.rpc.ChainType;
import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalWalletAccount implements Account {
    public final String address;
    public final String chainId;
    /**
     * Compared with == in equals, so two accounts match only when they hold the very same
     * ChainType instance.
     */
    public final ChainType chainType;
    public final String connectorType;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String walletClientType;

    public ExternalWalletAccount(String address, ChainType chainType, String chainId, String walletClientType, String connectorType, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        this.address = address;
        this.chainType = chainType;
        this.chainId = chainId;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalWalletAccount)) {
            return false;
        }
        // address and the nullable strings and times compare null-safely through
        // Intrinsics.areEqual; only chainType uses reference equality.
        return Intrinsics.areEqual(this.address, ((ExternalWalletAccount) other).address) && this.chainType == ((ExternalWalletAccount) other).chainType && Intrinsics.areEqual(this.chainId, ((ExternalWalletAccount) other).chainId) && Intrinsics.areEqual(this.walletClientType, ((ExternalWalletAccount) other).walletClientType) && Intrinsics.areEqual(this.connectorType, ((ExternalWalletAccount) other).connectorType) && Intrinsics.areEqual(this.firstVerifiedAt, ((ExternalWalletAccount) other).firstVerifiedAt) && Intrinsics.areEqual(this.latestVerifiedAt, ((ExternalWalletAccount) other).latestVerifiedAt);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // address and chainType are dereferenced without null checks, so both must be non-null;
        // the seed is the address hash times 31 plus the chainType hash, then the whole is
        // multiplied by 31.
        int chainTypeHash = (this.chainType.hashCode() + (this.address.hashCode() * 31)) * 31;
        String chainId = this.chainId;
        int chainIdHash = (chainTypeHash + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String walletClientType = this.walletClientType;
        int walletClientTypeHash = (chainIdHash + (walletClientType == null ? 0 : walletClientType.hashCode())) * 31;
        String connectorType = this.connectorType;
        // Each nullable field adds its hash, or 0, and the sum is multiplied by 31, e.g. a null
        // connectorType leaves walletClientTypeHash unchanged before the multiply.
        int connectorTypeHash = (walletClientTypeHash + (connectorType == null ? 0 : connectorType.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (connectorTypeHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("ExternalWalletAccount(address=");
        builder.append(this.address);
        builder.append(", chainType=");
        builder.append(this.chainType);
        builder.append(", chainId=");
        // One call appends chainId, the walletClientType label and value, and the connectorType
        // label; chainType prints through its own toString.
        ObjectFormatter.appendAll(builder, this.chainId, ", walletClientType=", this.walletClientType, ", connectorType=");
        builder.append(this.connectorType);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
