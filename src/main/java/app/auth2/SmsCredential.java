/*
 * Credential made of a phone number and a code, both required; two credentials are equal when both
 * strings match.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCredential implements Credential {
    public final String code;
    public final String phoneNumber;

    public SmsCredential(String phoneNumber, String code) {
        // getClass() throws NullPointerException on null, so neither field can end up null.
        phoneNumber.getClass();
        code.getClass();
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmsCredential)) {
            return false;
        }
        SmsCredential cred = (SmsCredential) other;
        if (!Intrinsics.areEqual(this.phoneNumber, cred.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, cred.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash = 31 * phone hash + code hash; phone "1" (49) with code "2" (50) gives 1519+50 =
        // 1569.
        int result = this.phoneNumber.hashCode() * 31;
        return this.code.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text label reads "Sms", not the class name.
        return ObjectFormatter.describePair("Sms(phoneNumber=", this.phoneNumber, ", code=", this.code, ")");
    }
}
