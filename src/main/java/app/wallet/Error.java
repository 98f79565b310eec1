/*
 * A failed wallet result made of an error type and a message, which sits beside Success as a
 * WalletResult. Value equality covers both fields, and toString joins them through
 * ObjectFormatter.describePair.
 */
package app.wallet;

import format.ObjectFormatter;

public final class Error implements WalletResult {
    public final String type;
    public final String message;

    public Error(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        Error error = (Error) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, error.type)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, error.message);
    }

    @Override
    public final int hashCode() {
        // Type and message are combined the usual way: a type hash of 3 and a message hash of 4
        // give 3*31+4=97.
        return this.message.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describePair("Error(type=", this.type, ", message=", this.message, ")");
    }
}
