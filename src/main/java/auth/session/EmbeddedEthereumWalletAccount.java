/*
 * Immutable record of an embedded Ethereum wallet that exposes its identity and derivation details
 * through WalletAccount, plus first and latest verification times that the interface does not
 * expose. equals, hashCode and toString all walk the eight fields in constructor order, so a field
 * added later has to go into all three to keep equal objects hashing alike.
 */
package auth.session;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedEthereumWalletAccount implements WalletAccount {
    public final String address;
    public final String chainId;
    /**
     * Boxed and nullable; equality treats a missing time as its own value, and hashing counts it
     * as 0.
     */
    public final Integer firstVerifiedAt;
    public final boolean imported;
    public final int hdWalletIndex;
    public final Integer latestVerifiedAt;
    public final String recoveryMethod;
    public final String id;

    /**
     * The arguments come in a different order from the field declarations: callers pass id first
     * and the two timestamps last.
     */
    public EmbeddedEthereumWalletAccount(String id, String address, String chainId, String recoveryMethod, int hdWalletIndex, boolean imported, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getAddress() {
        return this.address;
    }

    @Override
    public final String getChainId() {
        return this.chainId;
    }

    @Override
    public final String getRecoveryMethod() {
        return this.recoveryMethod;
    }

    @Override
    public final int getHdWalletIndex() {
        return this.hdWalletIndex;
    }

    @Override
    public final boolean isImported() {
        return this.imported;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbeddedEthereumWalletAccount)) {
            return false;
        }
        EmbeddedEthereumWalletAccount embeddedEthereumWalletAccount = (EmbeddedEthereumWalletAccount) other;
        // Strings and boxed times compare null-safely through Intrinsics.areEqual, while
        // hdWalletIndex and imported are primitives compared with ==.
        return Intrinsics.areEqual(this.id, embeddedEthereumWalletAccount.id)
                && Intrinsics.areEqual(this.address, embeddedEthereumWalletAccount.address)
                && Intrinsics.areEqual(this.chainId, embeddedEthereumWalletAccount.chainId)
                && Intrinsics.areEqual(this.recoveryMethod, embeddedEthereumWalletAccount.recoveryMethod)
                && this.hdWalletIndex == embeddedEthereumWalletAccount.hdWalletIndex
                && this.imported == embeddedEthereumWalletAccount.imported
                && Intrinsics.areEqual(this.firstVerifiedAt, embeddedEthereumWalletAccount.firstVerifiedAt)
                && Intrinsics.areEqual(this.latestVerifiedAt, embeddedEthereumWalletAccount.latestVerifiedAt);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String id = this.id;
        // A null id contributes 0; address is folded in by ObjectFormatter.hashCombine together
        // with the id hash times 31.
        int addressHash = ObjectFormatter.hashCombine((id == null ? 0 : id.hashCode()) * 31, 31, this.address);
        String chainId = this.chainId;
        int chainIdHash = (addressHash + (chainId == null ? 0 : chainId.hashCode())) * 31;
        String recoveryMethod = this.recoveryMethod;
        int recoveryMethodHash = (chainIdHash + (recoveryMethod == null ? 0 : recoveryMethod.hashCode())) * 31;
        // The index hash is the int itself, e.g. index 3 adds 3 before the multiply by 31.
        int indexHash = (Integer.hashCode(this.hdWalletIndex) + recoveryMethodHash) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two values of imported
        // contribute differently.
        int importedHash = (Boolean.hashCode(this.imported) + indexHash) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (importedHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // The final term is added without a trailing multiply.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = ObjectFormatter.builderOf("EmbeddedEthereumWalletAccount(id=", this.id, ", address=", this.address, ", chainId=");
        // ObjectFormatter.appendAll appends chainId through the hdWalletIndex label in one call;
        // the int and boolean are then appended as decimal and true/false text.
        ObjectFormatter.appendAll(builder, this.chainId, ", recoveryMethod=", this.recoveryMethod, ", hdWalletIndex=");
        builder.append(this.hdWalletIndex);
        builder.append(", imported=");
        builder.append(this.imported);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
