/*
 * Value type for a passkey authentication request: the authenticator's response, the challenge and
 * the relying party. The plain constructor serves code, and the masked one serves decoded data,
 * which must carry all three elements. Equality covers all three fields, while hashing and text
 * form use ObjectFormatter helpers.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class PasskeyAuthenticateRequest {
    public static final PasskeyAuthenticateRequestCompanion Companion = new PasskeyAuthenticateRequestCompanion();
    public final ApiPasskeyAuthenticationResponse authenticatorResponse;
    public final String challenge;
    public final String relyingParty;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyAuthenticateRequest)) {
            return false;
        }
        PasskeyAuthenticateRequest passkeyAuthenticateRequest = (PasskeyAuthenticateRequest) obj;
        if (!Intrinsics.areEqual(this.authenticatorResponse, passkeyAuthenticateRequest.authenticatorResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenge, passkeyAuthenticateRequest.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, passkeyAuthenticateRequest.relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // relyingParty and authenticatorResponse are dereferenced here, so a null in either throws
        // NullPointerException.
        return this.relyingParty.hashCode() + ObjectFormatter.hashCombine(this.authenticatorResponse.hashCode() * 31, 31, this.challenge);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PasskeyAuthenticateRequest(authenticatorResponse=");
        sb.append(this.authenticatorResponse);
        sb.append(", challenge=");
        sb.append(this.challenge);
        sb.append(", relyingParty=");
        // The helper receives the partly built text, the last field and the closing bracket, and
        // returns the finished string.
        return ObjectFormatter.finish(sb, this.relyingParty, ")");
    }

    public PasskeyAuthenticateRequest(ApiPasskeyAuthenticationResponse authenticatorResponse, String challenge, String relyingParty) {
        // Rejects a null challenge or relying party with NullPointerException;
        // authenticatorResponse is not checked and may be null.
        challenge.getClass();
        relyingParty.getClass();
        this.authenticatorResponse = authenticatorResponse;
        this.challenge = challenge;
        this.relyingParty = relyingParty;
    }

    public PasskeyAuthenticateRequest(int seen, ApiPasskeyAuthenticationResponse authenticatorResponse, String challenge, String relyingParty) {
        // All three values (1, 2 and 4, giving 7) must be set; for example, seen 3 without
        // relying_party throws MissingFieldException.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, PasskeyAuthenticateRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.authenticatorResponse = authenticatorResponse;
        this.challenge = challenge;
        this.relyingParty = relyingParty;
    }
}
