/*
 * Holds a linked wallet. Only the address is required; the id, chain and client details, HD wallet
 * index, two verification times and imported flag are all optional. WalletAccountSerializer builds
 * it by decoding keys in any order and passing a bitmask with one bit per field. The constructor
 * accepts the bitmask only when all eleven bits are set. equals compares every field, hashCode
 * folds all eleven in with a 31 multiplier, and toString lists them in declaration order, partly
 * through ObjectFormatter helpers.
 */
package app.auth;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class WalletAccount implements LinkedAccount {
    public static final WalletAccountCompanion Companion = new WalletAccountCompanion();
    public final String id;
    public final String address;
    public final String chainId;
    public final String chainType;
    public final String walletClientType;
    public final String connectorType;
    public final String recoveryMethod;
    /**
     * Serialized under the key wallet_index, not under this field's name.
     */
    public final Integer hdWalletIndex;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final Boolean imported;

    // seen holds one bit per field read by the serializer
    public WalletAccount(int seen, String id, String address, String chainId, String chainType, String walletClientType, String connectorType, String recoveryMethod, Integer hdWalletIndex, Integer firstVerifiedAt, Integer latestVerifiedAt, Boolean imported) {
        // 2047 is 2^11 - 1, covering bits 0 to 10 for the eleven fields in descriptor order. If
        // only imported (bit value 1024) is missing, seen is 1023. Since 1023 & 2047 is not 2047,
        // the constructor throws.
        if (2047 != (seen & 2047)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 2047, WalletAccountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.address = address;
        this.chainId = chainId;
        this.chainType = chainType;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
        this.recoveryMethod = recoveryMethod;
        this.hdWalletIndex = hdWalletIndex;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
        this.imported = imported;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletAccount)) {
            return false;
        }
        WalletAccount walletAccount = (WalletAccount) other;
        // Intrinsics.areEqual is null-safe, so two wallets holding null in the same optional
        // fields and equal values elsewhere are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, walletAccount.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, walletAccount.address) && kotlin.jvm.internal.Intrinsics.areEqual(this.chainId, walletAccount.chainId) && kotlin.jvm.internal.Intrinsics.areEqual(this.chainType, walletAccount.chainType) && kotlin.jvm.internal.Intrinsics.areEqual(this.walletClientType, walletAccount.walletClientType) && kotlin.jvm.internal.Intrinsics.areEqual(this.connectorType, walletAccount.connectorType) && kotlin.jvm.internal.Intrinsics.areEqual(this.recoveryMethod, walletAccount.recoveryMethod) && kotlin.jvm.internal.Intrinsics.areEqual(this.hdWalletIndex, walletAccount.hdWalletIndex) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstVerifiedAt, walletAccount.firstVerifiedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.latestVerifiedAt, walletAccount.latestVerifiedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.imported, walletAccount.imported);
    }

    @Override
    public int hashCode() {
        String walletId = this.id;
        // id may be null and then counts as 0, while address is passed into
        // ObjectFormatter.hashCombine. After that, each field adds its hash, or 0 for null, and
        // the sum is multiplied by 31 before the next field.
        int hash1 = ObjectFormatter.hashCombine((walletId == null ? 0 : walletId.hashCode()) * 31, 31, this.address);
        String chain = this.chainId;
        int hash2 = (hash1 + (chain == null ? 0 : chain.hashCode())) * 31;
        String type = this.chainType;
        int hash3 = (hash2 + (type == null ? 0 : type.hashCode())) * 31;
        String clientType = this.walletClientType;
        int hash4 = (hash3 + (clientType == null ? 0 : clientType.hashCode())) * 31;
        String connector = this.connectorType;
        int hash5 = (hash4 + (connector == null ? 0 : connector.hashCode())) * 31;
        String recovery = this.recoveryMethod;
        int hash6 = (hash5 + (recovery == null ? 0 : recovery.hashCode())) * 31;
        Integer index = this.hdWalletIndex;
        int hash7 = (hash6 + (index == null ? 0 : index.hashCode())) * 31;
        Integer first = this.firstVerifiedAt;
        int hash8 = (hash7 + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        int hash9 = (hash8 + (latest == null ? 0 : latest.hashCode())) * 31;
        Boolean isImported = this.imported;
        // imported ends the chain with no final multiply by 31. A new field must be inserted
        // before this step with its own multiply.
        return hash9 + (isImported != null ? isImported.hashCode() : 0);
    }

    @Override
    public String toString() {
        // ObjectFormatter.builderOf takes the first five pieces, and each appendAll call adds five
        // more. Labels alternate with field values, so a new field needs both its label and its
        // value placed in order.
        StringBuilder builder = ObjectFormatter.builderOf("WalletAccount(id=", this.id, ", address=", this.address, ", chainId=");
        ObjectFormatter.appendAll(builder, this.chainId, ", chainType=", this.chainType, ", walletClientType=");
        ObjectFormatter.appendAll(builder, this.walletClientType, ", connectorType=", this.connectorType, ", recoveryMethod=");
        builder.append(this.recoveryMethod);
        builder.append(", hdWalletIndex=");
        builder.append(this.hdWalletIndex);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(", imported=");
        builder.append(this.imported);
        builder.append(')');
        return builder.toString();
    }
}
