package app.wallet;

import app.util.Strings;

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
        if (!fa.i_2.a(this.type, error.type)) {
            return false;
        }
        return fa.i_2.a(this.message, error.message);
    }

    @Override
    public final int hashCode() {
        // The hash is message's hash plus 31 times type's. It throws if either is null, which the
        // constructor allows.
        return this.message.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The fields print in constructor order: type first, then message.
        return Strings.concat5("Error(type=", this.type, ", message=", this.message, ")");
    }
}
