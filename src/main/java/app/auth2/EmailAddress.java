/*
 * Linked account identified by one email string. The constructor rejects null, so equals and
 * hashCode use the string directly, and two instances are equal when their strings are.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAddress implements LinkedAccount {
    public final String email;

    public EmailAddress(String email) {
        email.getClass();
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ((EmailAddress) other).email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        // The text label is "Email", not the class name.
        return ObjectFormatter.format("Email(email=", this.email, ")");
    }
}
