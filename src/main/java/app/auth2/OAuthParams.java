/*
 * Holds immutable OAuth login parameters with the same four fields as OAuthCredential: provider,
 * authorization code, code verifier and state code. A null provider or verifier is rejected on
 * construction. Because equals checks instanceof OAuthParams, an OAuthParams never equals an
 * OAuthCredential, even one whose fields are identical.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.auth.flow.OAuthProvider;

public final class OAuthParams implements LoginParams {
    public final String authorizationCode;
    public final String codeVerifier;
    public final OAuthProvider provider;
    public final String stateCode;

    public OAuthParams(OAuthProvider provider, String authorizationCode, String codeVerifier, String stateCode) {
        // A null provider or codeVerifier throws NullPointerException here. authorizationCode and
        // stateCode are accepted as null.
        provider.getClass();
        codeVerifier.getClass();
        this.provider = provider;
        this.authorizationCode = authorizationCode;
        this.codeVerifier = codeVerifier;
        this.stateCode = stateCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuthParams)) {
            return false;
        }
        OAuthParams params = (OAuthParams) other;
        // The provider is matched by reference, and each string is matched with the null-tolerant
        // Intrinsics.areEqual.
        if (this.provider != params.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorizationCode, params.authorizationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeVerifier, params.codeVerifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateCode, params.stateCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing runs in field order: provider times 31, then two hashCombine steps with 31 for
        // the authorization code and the verifier. The state code hash is added last, or 0 when it
        // is null.
        int result = this.provider.hashCode() * 31;
        result = ObjectFormatter.hashCombine(result, 31, this.authorizationCode);
        result = ObjectFormatter.hashCombine(result, 31, this.codeVerifier);
        return result + (this.stateCode == null ? 0 : this.stateCode.hashCode());
    }

    @Override
    public final String toString() {
        // The text starts with the same "OAuth(provider=" prefix as OAuthCredential, so the two
        // types cannot be told apart by their toString output.
        StringBuilder sb = new StringBuilder("OAuth(provider=");
        sb.append(this.provider);
        sb.append(", authorizationCode=");
        sb.append(this.authorizationCode);
        sb.append(", codeVerifier=");
        return ObjectFormatter.finishPair(sb, this.codeVerifier, ", stateCode=", this.stateCode, ")");
    }
}
