/*
 * Stateless singleton AuthState. Any NotReady equals INSTANCE by type, the fixed hashCode matches
 * that, and isAuthenticated uses the shared AuthState helper.
 */
package auth.session;


public final class NotReady implements AuthState {
    public static final NotReady INSTANCE = new NotReady();

    @Override
    public final boolean isAuthenticated() { return AuthState.isAuthenticated(this); }

    @Override
    public final int hashCode() { return -959398647; }

    @Override
    public final String toString() { return "NotReady"; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof NotReady)) return false;
        return true;
    }

}
