/*
 * Immutable session record that pairs a signed-in user with access, refresh and optional identity
 * tokens and the login method used. The constructor rejects a null user, access token, refresh
 * token or login method, but the identity token may be null. equals, hashCode and toString all
 * cover the same five fields. copy builds a new session from an existing one, changing only the
 * user and possibly the identity token.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import format.ObjectFormatter;

public final class AuthSession {
    public final SessionUser user;
    public final String accessToken;
    public final String refreshToken;
    public final String identityToken;
    public final LoginMethod loginMethod;

    public AuthSession(SessionUser user, String accessToken, String refreshToken, String identityToken, LoginMethod loginMethod) {
        // getClass on a null argument throws NullPointerException, so a constructed session never
        // holds null in these four fields; identityToken is deliberately left unchecked.
        user.getClass();
        accessToken.getClass();
        refreshToken.getClass();
        loginMethod.getClass();
        this.user = user;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.identityToken = identityToken;
        this.loginMethod = loginMethod;
    }

    /**
     * Both tokens and the login method always come from the given session, and the user never
     * does, so a null user argument throws in the constructor. For example, mask 8 with
     * identityToken "x" keeps session.identityToken, while mask 0 stores "x", or null if null is
     * passed.
     */
    public static AuthSession copy(AuthSession session, SessionUser user, String identityToken, int mask) {
        String accessToken = session.accessToken;
        String refreshToken = session.refreshToken;
        // Bit 8 of the mask keeps the session's own identity token
        String newIdentityToken = ((mask & 8) != 0) ? session.identityToken : identityToken;
        LoginMethod loginMethod = session.loginMethod;
        return new AuthSession(user, accessToken, refreshToken, newIdentityToken, loginMethod);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof AuthSession)) return false;
        AuthSession o = (AuthSession)other;
        // loginMethod is compared by reference, which is enough because LoginMethod is an enum
        // whose constants are single instances.
        return (Intrinsics.areEqual(user, o.user))
                && (Intrinsics.areEqual(accessToken, o.accessToken))
                && (Intrinsics.areEqual(refreshToken, o.refreshToken))
                && (Intrinsics.areEqual(identityToken, o.identityToken))
                && (loginMethod == o.loginMethod);
    }

    @Override
    public final int hashCode() {
        int result = ObjectFormatter.hashCombine(user.hashCode() * 31, 31, accessToken);
        result = ObjectFormatter.hashCombine(result, 31, refreshToken);
        // A null identity token adds 0 before the final multiply by 31, which keeps hashing
        // consistent with areEqual treating two nulls as equal.
        result = (result + (identityToken == null ? 0 : identityToken.hashCode())) * 31;
        return loginMethod.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label is "InternalAuthSession", not the class name, so a search of the logs
        // for the class name will not find it.
        StringBuilder builder = new StringBuilder("InternalAuthSession(user=");
        builder.append(user);
        builder.append(", accessToken=");
        builder.append(accessToken);
        builder.append(", refreshToken=");
        ObjectFormatter.appendAll(builder, refreshToken, ", identityToken=", identityToken, ", loginMethod=");
        return builder.append(loginMethod).append(")").toString();
    }
}
