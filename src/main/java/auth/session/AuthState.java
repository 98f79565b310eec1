package auth.session;

/**
 * The SDK's internal auth state: NotReady (the initial state), Unauthenticated,
 * AuthenticatedUnverified (stored tokens that could not be checked yet) or Authenticated(session).
 */
public sealed interface AuthState permits NotReady, Unauthenticated, AuthenticatedUnverified, Authenticated {
    default boolean isAuthenticated() {
        return isAuthenticated(this);
    }

    /** NotReady and AuthenticatedUnverified are still to be settled; the other states are final. */
    default boolean isDetermined() {
        return !(this instanceof NotReady) && !(this instanceof AuthenticatedUnverified);
    }

    /** Only a verified session counts as authenticated. */
    static boolean isAuthenticated(AuthState state) {
        return state instanceof Authenticated;
    }
}
