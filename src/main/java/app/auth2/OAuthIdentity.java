/*
 * Linked account that names an OAuth provider and the subject under it. Both are required, and two
 * identities are equal only when the provider is the same object and the subjects match.
 */
package app.auth2;

import app.auth.flow.OAuthProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthIdentity implements LinkedAccount {
    public final OAuthProvider oAuthProvider;
    public final String subject;

    public OAuthIdentity(OAuthProvider provider, String subject) {
        provider.getClass();
        subject.getClass();
        this.oAuthProvider = provider;
        this.subject = subject;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuthIdentity)) {
            return false;
        }
        OAuthIdentity id = (OAuthIdentity) other;
        // The provider is tested by reference, as in the other OAuth types here.
        if (this.oAuthProvider != id.oAuthProvider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, id.subject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the provider's hash plus the subject's hash, so the same subject
        // under a different provider hashes differently.
        int result = this.oAuthProvider.hashCode() * 31;
        return this.subject.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OAuth(oAuthProvider=" + this.oAuthProvider + ", subject=" + this.subject + ")";
    }
}
