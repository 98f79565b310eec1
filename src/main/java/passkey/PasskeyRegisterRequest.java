/*
 * Pairs an authenticator registration response with a relying-party string in final fields. The
 * mask constructor, fed the serializer's bit mask, requires both elements, while the two-argument
 * constructor builds an instance directly with no check. equals and hashCode use both fields, and
 * Companion returns the serializer.
 */
package passkey;

@kotlinx.serialization.Serializable
public final class PasskeyRegisterRequest {
    public static final PasskeyRegisterRequestCompanion Companion = new PasskeyRegisterRequestCompanion();
    public final ApiPasskeyRegistrationResponse authenticatorResponse;
    public final String relyingParty;

    public PasskeyRegisterRequest(int mask, ApiPasskeyRegistrationResponse authenticatorResponse, String relyingParty) {
        // Both bit values 1 and 2 must be set; mask 1 or 2 makes throwMissingFieldException report
        // the missing element against PasskeyRegisterRequestSerializer's descriptor.
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, PasskeyRegisterRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.authenticatorResponse = authenticatorResponse;
        this.relyingParty = relyingParty;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyRegisterRequest)) {
            return false;
        }
        PasskeyRegisterRequest passkeyRegisterRequest = (PasskeyRegisterRequest) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authenticatorResponse, passkeyRegisterRequest.authenticatorResponse)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.relyingParty, passkeyRegisterRequest.relyingParty)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is 31 times the response hash plus the relying-party hash; for hashes 1 and 2
        // that gives 33.
        int responseHash = this.authenticatorResponse.hashCode() * 31;
        return this.relyingParty.hashCode() + responseHash;
    }

    public final String toString() {
        return "PasskeyRegisterRequest(authenticatorResponse=" + this.authenticatorResponse + ", relyingParty=" + this.relyingParty + ")";
    }

    /**
     * Direct constructor for building a request in code; it skips the mask check and stores the
     * arguments as given.
     */
    public PasskeyRegisterRequest(ApiPasskeyRegistrationResponse authenticatorResponse, String relyingParty) {
        this.authenticatorResponse = authenticatorResponse;
        this.relyingParty = relyingParty;
    }
}
