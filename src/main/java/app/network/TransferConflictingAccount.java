/*
 * Serializable record with one optional display name, built by
 * TransferConflictingAccountSerializer. equals, hashCode and toString all accept a null name.
 */
package app.network;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TransferConflictingAccount {
    /**
     * Gives access to this class's serializer.
     */
    public static final TransferConflictingAccountCompanion Companion = new TransferConflictingAccountCompanion();
    public final String displayName;

    /**
     * Bit 0 of i says whether displayName appeared in the input; if the bit is clear, str is
     * ignored and the field is null. Example: ("x", 0) gives null and ("x", 1) gives "x".
     */
    public TransferConflictingAccount(String str, int i) {
        if ((i & 1) == 0) {
            this.displayName = null;
        } else {
            this.displayName = str;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferConflictingAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.displayName, ((TransferConflictingAccount) obj).displayName);
    }

    public final int hashCode() {
        String str = this.displayName;
        if (str == null) {
            // A null name hashes to 0, matching equals, which treats two null names as equal.
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return ObjectFormatter.format("TransferConflictingAccount(displayName=", this.displayName, ")");
    }
}
