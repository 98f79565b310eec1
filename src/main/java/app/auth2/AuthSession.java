package app.auth2;

/**
 * The public auth state of the SDK. Sealed in the SDK: Authenticated and AuthenticatedUnverified.
 */
public interface AuthSession {
}
