/*
 * AuthState for a signed-in user that wraps a non-null AuthSession. isAuthenticated is delegated
 * to the AuthState interface's static helper. Equality and hashing follow the wrapped session
 * alone, so two states holding equal sessions compare equal.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticated implements AuthState {
    public final AuthSession session;

    public Authenticated(AuthSession session) {
        // Throws NullPointerException for a null session, so session is always set.
        session.getClass();
        this.session = session;
    }

    @Override
    public final boolean isAuthenticated() { return AuthState.isAuthenticated(this); }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof Authenticated)) return false;
        Authenticated o = (Authenticated)other;
        return (Intrinsics.areEqual(session, o.session));
    }

    @Override
    public final int hashCode() { return session.hashCode(); }

    @Override
    public final String toString() { return "Authenticated(session=" + session + ")"; }
}
