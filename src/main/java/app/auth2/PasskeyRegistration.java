/*
 * Credential that carries a passkey registration response with its relying party; it has the same
 * shape as PasskeyParams but is typed as a Credential. Both values are required, and equality
 * compares both with areEqual.
 */
package app.auth2;

import passkey.PasskeyRegistrationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PasskeyRegistration implements Credential {
    public final PasskeyRegistrationResponse credential;
    public final String relyingParty;

    public PasskeyRegistration(PasskeyRegistrationResponse passkeyRegistrationResponse,
                               String relyingParty) {
        // A null response or relying party throws NullPointerException here, before anything is
        // stored.
        passkeyRegistrationResponse.getClass();
        relyingParty.getClass();
        this.credential = passkeyRegistrationResponse;
        this.relyingParty = relyingParty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyRegistration)) {
            return false;
        }
        PasskeyRegistration pr = (PasskeyRegistration) other;
        if (!Intrinsics.areEqual(this.credential, pr.credential)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, pr.relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash = 31 * response hash + relying party hash; a response hash of 2 with relying party
        // "b" (98) gives 62+98 = 160.
        int result = this.credential.hashCode() * 31;
        return this.relyingParty.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PasskeyRegistration(credential=" + this.credential + ", relyingParty=" + this.relyingParty + ")";
    }
}
