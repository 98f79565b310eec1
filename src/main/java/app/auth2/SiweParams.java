/*
 * Login parameters that wrap one SiweLoginParams; the rules are the same as SiweCredential but it
 * is typed as LoginParams, and its text label is "Siwe".
 */
package app.auth2;

import auth.siwe.SiweLoginParams;

public final class SiweParams implements LoginParams {
    public final SiweLoginParams params;

    public SiweParams(SiweLoginParams siweLoginParams) {
        this.params = siweLoginParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof SiweParams) && this.params.equals(((SiweParams) other).params)) {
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
