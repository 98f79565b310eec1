/*
 * Singleton NetworkError for a missing connection. INSTANCE is the value callers share, and the
 * cause and message are fixed static values.
 */
package app.network;

public final class NoNetworkError extends NetworkError {
    public static final NoNetworkError INSTANCE = new NoNetworkError();
    /**
     * Created once at class load, so every getCause call returns the same throwable and the stack
     * recorded at that time.
     */
    public static final Throwable exception = new Throwable("The device is not connected to the internet.");
    public static final String humanReadableMessage = "The device is not connected to the internet.";

    @Override // app.network.NetworkError
    public final Throwable getCause() {
        return exception;
    }

    @Override // app.network.NetworkError
    public final String getHumanReadableMessage() {
        return humanReadableMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every NoNetworkError equals every other one, even an instance other than INSTANCE.
        if (!(obj instanceof NoNetworkError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is a constant, which keeps it consistent with equals treating all instances as
        // one.
        return -1078158620;
    }

    public final String toString() {
        return "NoNetworkError";
    }
}
