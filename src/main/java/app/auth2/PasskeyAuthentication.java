/*
 * Credential for signing in with an existing passkey: the passkey credential, the challenge string
 * and the relying party. All three are required at construction. Equality compares them in that
 * order with areEqual, and the hash folds them in the same order with multiplier 31.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

import passkey.PasskeyCredential;

public final class PasskeyAuthentication implements Credential {
    public final String challenge;
    public final PasskeyCredential credential;
    public final String relyingParty;

    public PasskeyAuthentication(PasskeyCredential passkeyCredential, String challenge,
                                 String relyingParty) {
        // Each getClass() call throws NullPointerException on a null argument, so no instance is
        // built with a null field.
        passkeyCredential.getClass();
        challenge.getClass();
        relyingParty.getClass();
        this.credential = passkeyCredential;
        this.challenge = challenge;
        this.relyingParty = relyingParty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyAuthentication)) {
            return false;
        }
        PasskeyAuthentication auth = (PasskeyAuthentication) other;
        // The checks run credential, challenge, relying party, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.credential, auth.credential)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenge, auth.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, auth.relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The credential hash times 31, the challenge folded in by hashCombine, then the relying
        // party's hash added last.
        int result = this.credential.hashCode() * 31;
        result = ObjectFormatter.hashCombine(result, 31, this.challenge);
        return result + this.relyingParty.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PasskeyAuthentication(credential=");
        sb.append(this.credential);
        sb.append(", challenge=");
        sb.append(this.challenge);
        sb.append(", relyingParty=");
        // finish appends the relying party and the closing bracket to the text built so far.
        return ObjectFormatter.finish(sb, this.relyingParty, ")");
    }
}
