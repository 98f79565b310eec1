/*
 * Carries the result of a passkey registration ceremony: the credential's type, id, rawId and
 * attestation response, an optional authenticator attachment, and client extension results. It can
 * be built in two ways. The mask constructor is for decoding through
 * ApiPasskeyRegistrationResponseSerializer and checks that the required fields were present. The
 * plain constructor takes every value as given. equals, hashCode and toString all use the same six
 * fields in declaration order.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class ApiPasskeyRegistrationResponse {
    public static final ApiPasskeyRegistrationResponseCompanion Companion = new ApiPasskeyRegistrationResponseCompanion();
    public final String type;
    public final String id;
    public final String rawId;
    public final ApiAuthenticatorAttestationResponse response;
    public final String authenticatorAttachment;
    public final ApiClientExtensionResults clientExtensionResults;

    // seen holds one bit per field that was present in the decoded input
    public ApiPasskeyRegistrationResponse(int seen, String type, String id, String rawId, ApiAuthenticatorAttestationResponse response, String authenticatorAttachment, ApiClientExtensionResults clientExtensionResults) {
        // 47 is bits 1, 2, 4, 8 and 32: type, id, rawId, response and clientExtensionResults. Only
        // authenticatorAttachment (bit 16) may be absent. For example, seen=31 gives 31&47=15, so
        // clientExtensionResults is reported missing and construction throws.
        if (47 != (seen & 47)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, ApiPasskeyRegistrationResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        // A missing authenticatorAttachment key becomes null. This is the only field with a
        // default.
        if ((seen & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        this.clientExtensionResults = clientExtensionResults;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiPasskeyRegistrationResponse)) {
            return false;
        }
        ApiPasskeyRegistrationResponse other = (ApiPasskeyRegistrationResponse) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawId, other.rawId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, other.response)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorAttachment, other.authenticatorAttachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientExtensionResults, other.clientExtensionResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // type is dereferenced directly, and so later are response and clientExtensionResults, so
        // all three must be non-null. The null-tolerant authenticatorAttachment adds 0 when
        // absent.
        int partial = ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(this.type.hashCode() * 31, 31, this.id), 31, this.rawId);
        int hashCode = (this.response.hashCode() + partial) * 31;
        String str = this.authenticatorAttachment;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        return this.clientExtensionResults.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder p = ObjectFormatter.builderOf("ApiPasskeyRegistrationResponse(type=", this.type, ", id=", this.id, ", rawId=");
        p.append(this.rawId);
        p.append(", response=");
        p.append(this.response);
        p.append(", authenticatorAttachment=");
        p.append(this.authenticatorAttachment);
        p.append(", clientExtensionResults=");
        p.append(this.clientExtensionResults);
        p.append(")");
        return p.toString();
    }

    /**
     * This constructor does no presence check, so every non-null rule above is up to the caller,
     * with authenticatorAttachment allowed to be null.
     */
    public ApiPasskeyRegistrationResponse(String type, String id, String rawId, ApiAuthenticatorAttestationResponse response, String authenticatorAttachment, ApiClientExtensionResults clientExtensionResults) {
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        this.authenticatorAttachment = authenticatorAttachment;
        this.clientExtensionResults = clientExtensionResults;
    }
}
