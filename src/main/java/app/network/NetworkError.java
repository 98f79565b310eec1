/*
 * Base of the failure results: every subclass supplies a cause and a readable message.
 */
package app.network;

public abstract class NetworkError extends NetworkResult {
    public abstract Throwable getCause();

    public abstract String getHumanReadableMessage();
}
