/*
 * Stateless singleton AuthState. Equality is by type only, so any instance equals INSTANCE, and
 * the fixed hashCode keeps hashing consistent with that; isAuthenticated uses the shared AuthState
 * helper.
 */
package auth.session;


public final class AuthenticatedUnverified implements AuthState {
    public static final AuthenticatedUnverified INSTANCE = new AuthenticatedUnverified();

    @Override
    public final boolean isAuthenticated() { return AuthState.isAuthenticated(this); }

    @Override
    public final String toString() { return "AuthenticatedUnverified"; }

    @Override
    public final int hashCode() { return -1960455593; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof AuthenticatedUnverified)) return false;
        return true;
    }

}
