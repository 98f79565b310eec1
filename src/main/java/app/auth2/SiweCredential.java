/*
 * Credential that wraps one SiweLoginParams value; equality and hash defer entirely to that
 * object, so two credentials match exactly when their params do.
 */
package app.auth2;

import auth.siwe.SiweLoginParams;

public final class SiweCredential implements Credential {
    public final SiweLoginParams params;

    public SiweCredential(SiweLoginParams siweLoginParams) {
        this.params = siweLoginParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof SiweCredential) && this.params.equals(((SiweCredential) other).params)) {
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
        return "Siwe(params=" + this.params + ")";
    }
}
