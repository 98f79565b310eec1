/*
 * Result of a user refresh: the session user plus an identity token that may be null.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import auth.session.SessionUser;

public final class RefreshUserResult {
    public final String identityToken;
    public final SessionUser user;

    public RefreshUserResult(SessionUser sessionUser, String identityToken) {
        this.user = sessionUser;
        this.identityToken = identityToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // identityToken is compared with areEqual, so two null tokens count as equal.
        if ((other instanceof RefreshUserResult) && this.user.equals(((RefreshUserResult) other).user) && Intrinsics.areEqual(this.identityToken, ((RefreshUserResult) other).identityToken)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.user.hashCode() * 31;
        String token = this.identityToken;
        // A null token adds 0, so a result without a token hashes to 31 times the user's hash.
        return result + (token == null ? 0 : token.hashCode());
    }

    @Override
    public final String toString() {
        return "RefreshUserResult(user=" + this.user + ", identityToken=" + this.identityToken + ")";
    }
}
