/*
 * Holds four optional authenticator-selection settings, each possibly null, in final fields.
 * ApiAuthenticatorSelectionSerializer builds it through the mask constructor, setting one bit for
 * each element it read, and Companion hands out that serializer. equals, hashCode and toString all
 * cover the same four fields in declaration order, so two instances decoded from the same input
 * compare equal and hash alike.
 */
package passkey;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class ApiAuthenticatorSelection {
    /**
     * Shared accessor whose serializer() returns the ApiAuthenticatorSelectionSerializer
     * singleton.
     */
    public static final ApiAuthenticatorSelectionCompanion Companion = new ApiAuthenticatorSelectionCompanion();
    public final String authenticatorAttachment;
    public final Boolean requireResidentKey;
    public final String residentKey;
    public final String userVerification;

    // fields whose bit is missing from the mask were absent and default to null
    public ApiAuthenticatorSelection(int mask, String authenticatorAttachment, Boolean requireResidentKey, String residentKey, String userVerification) {
        // Bit value 1 guards authenticatorAttachment, 2 requireResidentKey, 4 residentKey and 8
        // userVerification; for example mask 5 keeps authenticatorAttachment and residentKey and
        // nulls the other two, whatever values were passed for them.
        if ((mask & 1) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        if ((mask & 2) == 0) {
            this.requireResidentKey = null;
        } else {
            this.requireResidentKey = requireResidentKey;
        }
        if ((mask & 4) == 0) {
            this.residentKey = null;
        } else {
            this.residentKey = residentKey;
        }
        if ((mask & 8) == 0) {
            this.userVerification = null;
        } else {
            this.userVerification = userVerification;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiAuthenticatorSelection)) {
            return false;
        }
        ApiAuthenticatorSelection apiAuthenticatorSelection = (ApiAuthenticatorSelection) other;
        // Intrinsics.areEqual treats two nulls as equal, so a field left unset on both sides
        // matches.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authenticatorAttachment, apiAuthenticatorSelection.authenticatorAttachment)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requireResidentKey, apiAuthenticatorSelection.requireResidentKey)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.residentKey, apiAuthenticatorSelection.residentKey)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userVerification, apiAuthenticatorSelection.userVerification)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String authenticatorAttachment = this.authenticatorAttachment;
        // Folds the fields with the usual 31 multiplier, a null counting as 0; with every field
        // null the result is 0, and with only requireResidentKey = TRUE (hash 1231) it is
        // (1231·31)·31 = 1182991.
        int hash1 = (authenticatorAttachment == null ? 0 : authenticatorAttachment.hashCode()) * 31;
        Boolean requireResidentKey = this.requireResidentKey;
        int hash2 = (hash1 + (requireResidentKey == null ? 0 : requireResidentKey.hashCode())) * 31;
        String residentKey = this.residentKey;
        int hash3 = (hash2 + (residentKey == null ? 0 : residentKey.hashCode())) * 31;
        String userVerification = this.userVerification;
        return hash3 + (userVerification != null ? userVerification.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiAuthenticatorSelection(authenticatorAttachment=");
        sb.append(this.authenticatorAttachment);
        sb.append(", requireResidentKey=");
        sb.append(this.requireResidentKey);
        sb.append(", residentKey=");
        // residentKey and userVerification, with their separator and the closing parenthesis, go
        // to ObjectFormatter.finishPair, whose result is returned.
        return ObjectFormatter.finishPair(sb, this.residentKey, ", userVerification=", this.userVerification, ")");
    }
}
