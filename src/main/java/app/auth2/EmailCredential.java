/*
 * Credential made of an email address and a code, both rejected when null. Equal instances have
 * equal addresses and equal codes, and the text form uses the label "Email".
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCredential implements Credential {
    public final String emailAddress;
    public final String code;

    public EmailCredential(String emailAddress, String code) {
        // getClass() serves as the null check: a null argument throws NullPointerException before
        // any field is set.
        emailAddress.getClass();
        code.getClass();
        this.emailAddress = emailAddress;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailCredential)) {
            return false;
        }
        EmailCredential cred = (EmailCredential) other;
        if (!Intrinsics.areEqual(this.emailAddress, cred.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, cred.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the address hash plus the code hash; "x" (120) and "y" (121) give
        // 31*120+121 = 3841.
        int result = this.emailAddress.hashCode() * 31;
        return this.code.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describePair("Email(emailAddress=", this.emailAddress, ", code=", this.code, ")");
    }
}
