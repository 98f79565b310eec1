/*
 * Immutable record of an embedded Solana wallet, exposed through WalletAccount, with six fields
 * and no verification times. equals, hashCode and toString cover the same six fields in the same
 * order.
 */
package auth.session;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedSolanaWalletAccount implements WalletAccount {
    public final String address;
    public final String chainId;
    public final boolean imported;
    public final int hdWalletIndex;
    public final String recoveryMethod;
    public final String id;

    /**
     * Takes hdWalletIndex first, unlike the Ethereum wallet constructor, so the two are not
     * argument-compatible; id, address, chainId and recoveryMethod follow in that order.
     */
    public EmbeddedSolanaWalletAccount(int hdWalletIndex, String id, String address, String chainId, String recoveryMethod, boolean imported) {
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.imported = imported;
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
        if (!(other instanceof EmbeddedSolanaWalletAccount)) {
            return false;
        }
        EmbeddedSolanaWalletAccount embeddedSolanaWalletAccount = (EmbeddedSolanaWalletAccount) other;
        // Strings compare null-safely, while index and imported compare as primitives, so an
        // imported copy of an otherwise identical wallet is a different value.
        return Intrinsics.areEqual(this.id, embeddedSolanaWalletAccount.id)
                && Intrinsics.areEqual(this.address, embeddedSolanaWalletAccount.address)
                && Intrinsics.areEqual(this.chainId, embeddedSolanaWalletAccount.chainId)
                && Intrinsics.areEqual(this.recoveryMethod, embeddedSolanaWalletAccount.recoveryMethod)
                && this.hdWalletIndex == embeddedSolanaWalletAccount.hdWalletIndex
                && this.imported == embeddedSolanaWalletAccount.imported;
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
        int recoveryMethodHash = (chainIdHash + (recoveryMethod != null ? recoveryMethod.hashCode() : 0)) * 31;
        int indexHash = (Integer.hashCode(this.hdWalletIndex) + recoveryMethodHash) * 31;
        // With no timestamps the hash ends here: the imported term, 1231 for true or 1237 for
        // false, is added to indexHash without a further multiply.
        return Boolean.hashCode(this.imported) + indexHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = ObjectFormatter.builderOf("EmbeddedSolanaWalletAccount(id=", this.id, ", address=", this.address, ", chainId=");
        // appendAll adds chainId through the hdWalletIndex label; the int and boolean are then
        // appended as text, e.g. 0 and false.
        ObjectFormatter.appendAll(builder, this.chainId, ", recoveryMethod=", this.recoveryMethod, ", hdWalletIndex=");
        builder.append(this.hdWalletIndex);
        builder.append(", imported=");
        builder.append(this.imported);
        builder.append(")");
        return builder.toString();
    }
}
