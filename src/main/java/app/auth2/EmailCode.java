/*
 * Holds immutable login parameters that pair an email address with a code. equals and hashCode
 * work by value over both fields, and toString gives a readable form.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCode implements LoginParams {
    public final String code;
    public final String emailAddress;

    /**
     * code.getClass() throws NullPointerException when code is null. The code is therefore
     * required, while emailAddress may be null.
     */
    public EmailCode(String emailAddress, String code) {
        code.getClass();
        this.emailAddress = emailAddress;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailCode)) {
            return false;
        }
        EmailCode code = (EmailCode) other;
        if (!Intrinsics.areEqual(this.emailAddress, code.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, code.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null address counts as 0. With no address the hash is just code.hashCode(); otherwise
        // it is 31 times the address hash plus the code hash.
        int result = (this.emailAddress == null ? 0 : this.emailAddress.hashCode()) * 31;
        return this.code.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describePair("Email(emailAddress=", this.emailAddress, ", code=", this.code, ")");
    }
}
