/*
 * Login parameters made of a passkey registration response and the relying party. Both must be
 * non-null, and both must match for two instances to be equal.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import passkey.PasskeyRegistrationResponse;

public final class PasskeyParams implements LoginParams {
    public final PasskeyRegistrationResponse credential;
    public final String relyingParty;

    public PasskeyParams(PasskeyRegistrationResponse passkeyRegistrationResponse,
                         String relyingParty) {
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
        if (!(other instanceof PasskeyParams)) {
            return false;
        }
        PasskeyParams pc = (PasskeyParams) other;
        if (!Intrinsics.areEqual(this.credential, pc.credential)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, pc.relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the response's hash plus the relying party's; a response hash of 1
        // with relying party "a" (97) gives 31+97 = 128.
        int result = this.credential.hashCode() * 31;
        return this.relyingParty.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text label is "Passkey", shorter than the class name.
        return "Passkey(credential=" + this.credential + ", relyingParty=" + this.relyingParty + ")";
    }
}
