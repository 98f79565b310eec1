/*
 * Holds one passkey authentication result as an immutable value: credential type, id and raw id,
 * the authenticator response, an optional attachment string and the client extension results.
 * Callers build it through the six-argument constructor. The serializer reached through Companion
 * builds it through the constructor that takes a bit mask of decoded fields, and that constructor
 * rejects input missing a required field. equals, hashCode and toString cover all six fields in
 * declaration order, so two decoded copies of the same payload compare equal.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class ApiPasskeyAuthenticationResponse {

    /**
     * serializer() on this object returns ApiPasskeyAuthenticationResponseSerializer.INSTANCE, the
     * entry point for encoding and decoding this type.
     */
    public static final ApiPasskeyAuthenticationResponseCompanion Companion =
            new ApiPasskeyAuthenticationResponseCompanion();

    public final String type;
    public final String id;
    public final String rawId;
    public final AuthenticatorResponse response;
    public final String authenticatorAttachment;
    public final ApiClientExtensionResults clientExtensionResults;

    public ApiPasskeyAuthenticationResponse(
            String type,
            String id,
            String rawId,
            AuthenticatorResponse response,
            String authenticatorAttachment,
            ApiClientExtensionResults clientExtensionResults) {
        // Only type, id and rawId are checked: getClass() throws NullPointerException on null.
        // response and clientExtensionResults are stored unchecked.
        type.getClass();
        id.getClass();
        rawId.getClass();
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        this.authenticatorAttachment = authenticatorAttachment;
        this.clientExtensionResults = clientExtensionResults;
    }

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public ApiPasskeyAuthenticationResponse(
            int seen,
            String type,
            String id,
            String rawId,
            AuthenticatorResponse response,
            String authenticatorAttachment,
            ApiClientExtensionResults clientExtensionResults) {
        // 47 is binary 101111, bits 1, 2, 4, 8 and 32, so every field except
        // authenticatorAttachment (bit 16) must be present. For example, seen = 31 lacks bit 32,
        // so 31 & 47 = 15 and the missing-field exception is raised.
        byte requiredMask = 47;

        if (47 != (seen & requiredMask)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(
                    seen, 47, ApiPasskeyAuthenticationResponseSerializer.INSTANCE.getDescriptor());
            // The call above throws, so this line is not reached; it lets the final fields below
            // count as definitely assigned.
            throw null;
        }

        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;

        // authenticatorAttachment is the one optional field here. When its bit is clear it becomes
        // null, whatever value was passed in.
        if ((seen & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }

        this.clientExtensionResults = clientExtensionResults;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiPasskeyAuthenticationResponse)) {
            return false;
        }
        ApiPasskeyAuthenticationResponse that = (ApiPasskeyAuthenticationResponse) other;

        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawId, that.rawId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, that.response)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorAttachment, that.authenticatorAttachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientExtensionResults, that.clientExtensionResults)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. type, id and rawId go through
        // ObjectFormatter.hashCombine, and the rest are added inline. type, response and
        // clientExtensionResults are dereferenced directly, so a null in any of them throws here,
        // while a null authenticatorAttachment counts as 0.
        int result =
                ObjectFormatter.hashCombine(
                        ObjectFormatter.hashCombine(this.type.hashCode() * 31, 31, this.id),
                        31,
                        this.rawId);
        result += this.response.hashCode();
        result *= 31;
        String str = this.authenticatorAttachment;
        result += (str == null ? 0 : str.hashCode());
        result *= 31;
        return result + this.clientExtensionResults.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, the same order that equals and hashCode use.
        return ObjectFormatter.builderOf(
                        "ApiPasskeyAuthenticationResponse(type=",
                        this.type,
                        ", id=",
                        this.id,
                        ", rawId=")
                .append(this.rawId)
                .append(", response=")
                .append(this.response)
                .append(", authenticatorAttachment=")
                .append(this.authenticatorAttachment)
                .append(", clientExtensionResults=")
                .append(this.clientExtensionResults)
                .append(")")
                .toString();
    }
}
