/*
 * Stateless singleton AuthState. Equality is by type, so every instance equals INSTANCE, the fixed
 * hashCode agrees with that, and isAuthenticated uses the shared AuthState helper.
 */
package auth.session;


public final class Unauthenticated implements AuthState {
    public static final Unauthenticated INSTANCE = new Unauthenticated();

    @Override
    public final boolean isAuthenticated() { return AuthState.isAuthenticated(this); }

    @Override
    public final int hashCode() { return -150066787; }

    @Override
    public final String toString() { return "Unauthenticated"; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof Unauthenticated)) return false;
        return true;
    }

}
