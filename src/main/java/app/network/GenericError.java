/*
 * NetworkError that pairs a human-readable message with its underlying throwable. getCause and
 * getHumanReadableMessage return them as given, and equality and hash use both.
 */
package app.network;

public final class GenericError extends NetworkError {
    public final Throwable exception;
    public final String humanReadableMessage;

    public GenericError(String str, Throwable th) {
        this.exception = th;
        this.humanReadableMessage = str;
    }

    @Override // app.network.NetworkError
    public final Throwable getCause() {
        return this.exception;
    }

    @Override // app.network.NetworkError
    public final String getHumanReadableMessage() {
        return this.humanReadableMessage;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GenericError) {
                GenericError genericError = (GenericError) obj;
                // Both fields are compared with equals, so the left side needs both to be
                // non-null. Throwable does not override equals, so unless a subclass does, two
                // errors match only when they share the same exception instance.
                return this.exception.equals(genericError.exception) && this.humanReadableMessage.equals(genericError.humanReadableMessage);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the message hash plus 31 times the exception hash; hashes of 5 and 2 give 5
        // + 2*31 = 67.
        return this.humanReadableMessage.hashCode() + (this.exception.hashCode() * 31);
    }

    public final String toString() {
        return "GenericError(exception=" + this.exception + ", humanReadableMessage=" + this.humanReadableMessage + ")";
    }
}
