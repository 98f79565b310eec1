/*
 * Describes the authenticator preferences for a passkey registration: attachment, resident-key
 * requirement and preference, and user verification. All four fields are optional and default to
 * null. The mask constructor is used when decoding and sets each field only if its key appeared.
 * The plain constructor stores the values as given. equals, hashCode and toString walk the four
 * fields in declaration order.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class AuthenticatorSelection {
    public static final AuthenticatorSelectionCompanion Companion = new AuthenticatorSelectionCompanion();
    public final String authenticatorAttachment;
    public final Boolean requireResidentKey;
    public final String residentKey;
    public final String userVerification;

    public AuthenticatorSelection(int seen, String authenticatorAttachment, Boolean requireResidentKey, String residentKey, String userVerification) {
        // Bits 1, 2, 4 and 8 stand for the four fields in order, and none is required, so seen=0
        // yields an object with every field null. For example, seen=5 keeps only
        // authenticatorAttachment and residentKey.
        if ((seen & 1) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        // An absent key and a key with an explicit null both end up as null, so the two cases
        // cannot be told apart afterwards.
        if ((seen & 2) == 0) {
            this.requireResidentKey = null;
        } else {
            this.requireResidentKey = requireResidentKey;
        }
        if ((seen & 4) == 0) {
            this.residentKey = null;
        } else {
            this.residentKey = residentKey;
        }
        if ((seen & 8) == 0) {
            this.userVerification = null;
        } else {
            this.userVerification = userVerification;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthenticatorSelection)) {
            return false;
        }
        AuthenticatorSelection other = (AuthenticatorSelection) o;
        if (!Intrinsics.areEqual(this.authenticatorAttachment, other.authenticatorAttachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requireResidentKey, other.requireResidentKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.residentKey, other.residentKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userVerification, other.userVerification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field may be null and then adds 0. The running value is multiplied by 31 before
        // each next field, so the same values in different fields hash differently.
        String str = this.authenticatorAttachment;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.requireResidentKey;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.residentKey;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.userVerification;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthenticatorSelection(authenticatorAttachment=");
        sb.append(this.authenticatorAttachment);
        sb.append(", requireResidentKey=");
        sb.append(this.requireResidentKey);
        sb.append(", residentKey=");
        // residentKey and the userVerification pair, with the closing parenthesis, are handed to
        // ObjectFormatter.finishPair, which returns the finished text.
        return ObjectFormatter.finishPair(sb, this.residentKey, ", userVerification=", this.userVerification, ")");
    }

    /**
     * Takes all four values as given, with no presence mask, so any of them may be null.
     */
    public AuthenticatorSelection(String authenticatorAttachment, Boolean requireResidentKey, String residentKey, String userVerification) {
        this.authenticatorAttachment = authenticatorAttachment;
        this.requireResidentKey = requireResidentKey;
        this.residentKey = residentKey;
        this.userVerification = userVerification;
    }
}
