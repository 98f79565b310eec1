/*
 * Immutable pair of an access token and a refresh token with value equality: two instances are
 * equal when both strings match, and both tokens are required.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokens {
    public final String accessToken;
    public final String refreshToken;

    public AuthTokens(String accessToken, String refreshToken) {
        // getClass() throws NullPointerException on null, so a missing token fails here before any
        // field is assigned.
        accessToken.getClass();
        refreshToken.getClass();
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthTokens)) {
            return false;
        }
        AuthTokens tokens = (AuthTokens) other;
        if (!Intrinsics.areEqual(this.accessToken, tokens.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, tokens.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the access token's hash plus the refresh token's hash; for "a" (97)
        // and "b" (98) that is 31*97+98 = 3105.
        int result = this.accessToken.hashCode() * 31;
        return this.refreshToken.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describePair("AuthTokens(accessToken=", this.accessToken, ", refreshToken=", this.refreshToken, ")");
    }
}
