/*
 * Value type for a linked phone number; equals, hashCode and toString all use phoneNumber alone,
 * so two instances with the same number are interchangeable.
 */
package auth.session;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

/** A linked phone number (the domain twin of app.auth.PhoneNumberAccount). */
public final class PhoneAccount implements Account {
    public final String phoneNumber;

    public PhoneAccount(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PhoneAccount) && Intrinsics.areEqual(this.phoneNumber, ((PhoneAccount) other).phoneNumber);
    }

    public int hashCode() {
        // equals accepts a null number through Intrinsics.areEqual, but this line calls
        // phoneNumber.hashCode() and so needs the number to be non-null.
        return this.phoneNumber.hashCode();
    }

    public String toString() {
        return ObjectFormatter.format("PhoneAccount(phoneNumber=", this.phoneNumber, ")");
    }
}
