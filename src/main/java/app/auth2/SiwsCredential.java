/*
 * Credential that wraps one SiwsParams value; equals, hashCode and toString all pass through to
 * that object.
 */
package app.auth2;

import auth.siws.SiwsParams;

public final class SiwsCredential implements Credential {
    public final SiwsParams params;

    public SiwsCredential(SiwsParams siwsParams) {
        this.params = siwsParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof SiwsCredential) && this.params.equals(((SiwsCredential) other).params)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "Siws(params=" + this.params + ")";
    }
}
