/*
 * Credential that wraps one token string; equality, hash and text all come from that string.
 */
package app.auth2;

import format.ObjectFormatter;

public final class CustomAccessToken implements Credential {
    public final String token;

    public CustomAccessToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The identity check is a shortcut; otherwise only another CustomAccessToken with an equal
        // token matches.
        if ((other instanceof CustomAccessToken) && this.token.equals(((CustomAccessToken) other).token)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectFormatter.format("CustomAccessToken(token=", this.token, ")");
    }
}
