/*
 * Value type wrapping one email address; two EmailAccounts are equal exactly when their addresses
 * match.
 */
package auth.session;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAccount implements Account {
    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EmailAccount) && Intrinsics.areEqual(this.emailAddress, ((EmailAccount) other).emailAddress);
    }

    public int hashCode() {
        // The hash is the address hash alone, e.g. address "a" hashes to 97; a null address would
        // throw here.
        return this.emailAddress.hashCode();
    }

    public String toString() {
        return ObjectFormatter.format("EmailAccount(emailAddress=", this.emailAddress, ")");
    }
}
