/*
 * NetworkError raised when data could not be encoded or decoded; it pairs a readable message with
 * the underlying throwable and returns each unchanged.
 */
package app.network;

public final class SerializationError extends NetworkError {
    public final Throwable exception;
    public final String message;

    public SerializationError(String str, Throwable th) {
        this.exception = th;
        this.message = str;
    }

    @Override // app.network.NetworkError
    public final Throwable getCause() {
        return this.exception;
    }

    @Override // app.network.NetworkError
    public final String getHumanReadableMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SerializationError) {
                SerializationError serializationError = (SerializationError) obj;
                // Both fields must be non-null on the left side. Because Throwable keeps identity
                // equals, two errors usually match only when they share one exception instance.
                return this.exception.equals(serializationError.exception) && this.message.equals(serializationError.message);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the message hash plus 31 times the exception hash; hashes of 10 and 3 give
        // 10 + 93 = 103.
        return this.message.hashCode() + (this.exception.hashCode() * 31);
    }

    public final String toString() {
        return "SerializationError(exception=" + this.exception + ", humanReadableMessage=" + this.message + ")";
    }
}
