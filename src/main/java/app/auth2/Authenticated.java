/*
 * Session state that carries the signed-in user; equality, hash and text all derive from that one
 * user.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticated implements AuthSession {
    public final AuthenticatedUser user;

    public Authenticated(AuthenticatedUser user) {
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        // areEqual is Kotlin's null-safe equals, so only another Authenticated with an equal user
        // matches.
        if ((other instanceof Authenticated) && Intrinsics.areEqual(this.user, ((Authenticated) other).user)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "Authenticated(user=" + this.user + ")";
    }
}
