/*
 * Serializable error payload with four optional parts: a nonce, a subject, the other user and a
 * conflicting account. The constructor takes a presence mask from TransferErrorDataSerializer, and
 * any part whose bit is clear becomes null whatever value is passed. equals, hashCode and toString
 * all accept null parts, comparing nested objects through their own equals.
 */
package app.network;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TransferErrorData {
    /**
     * Gives access to this class's serializer.
     */
    public static final TransferErrorDataCompanion Companion = new TransferErrorDataCompanion();
    public final TransferConflictingAccount account;
    public final String nonce;
    public final TransferOtherUser otherUser;
    public final String subject;

    /**
     * Mask bits: 1 nonce, 2 subject, 4 otherUser, 8 account. Example: mask 5 (1|4) keeps nonce and
     * otherUser and sets subject and account to null.
     */
    public TransferErrorData(int i, String str, String str2, TransferOtherUser transferOtherUser, TransferConflictingAccount transferConflictingAccount) {
        if ((i & 1) == 0) {
            this.nonce = null;
        } else {
            this.nonce = str;
        }
        if ((i & 2) == 0) {
            this.subject = null;
        } else {
            this.subject = str2;
        }
        if ((i & 4) == 0) {
            this.otherUser = null;
        } else {
            this.otherUser = transferOtherUser;
        }
        if ((i & 8) == 0) {
            this.account = null;
        } else {
            this.account = transferConflictingAccount;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferErrorData)) {
            return false;
        }
        TransferErrorData transferErrorData = (TransferErrorData) obj;
        // Every part is compared null-safely, so two payloads with the same parts missing are
        // equal.
        if (Intrinsics.areEqual(this.nonce, transferErrorData.nonce) && Intrinsics.areEqual(this.subject, transferErrorData.subject) && Intrinsics.areEqual(this.otherUser, transferErrorData.otherUser) && Intrinsics.areEqual(this.account, transferErrorData.account)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.nonce;
        // A 31-multiplier fold in field order, with null counting as 0. Example: a nonce hash of 1
        // and all else null gives ((1*31+0)*31+0)*31+0 = 29,791.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subject;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        TransferOtherUser transferOtherUser = this.otherUser;
        int hashCode3 = (hashCode2 + (transferOtherUser == null ? 0 : transferOtherUser.hashCode())) * 31;
        TransferConflictingAccount transferConflictingAccount = this.account;
        return hashCode3 + (transferConflictingAccount != null ? transferConflictingAccount.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = ObjectFormatter.builderOf("TransferErrorData(nonce=", this.nonce, ", subject=", this.subject, ", otherUser=");
        // Nested objects are appended by StringBuilder.append, which prints their toString, or
        // "null" when missing.
        builder.append(this.otherUser);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(")");
        return builder.toString();
    }
}
