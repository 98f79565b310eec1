/*
 * Assertion result with three required strings, clientDataJSON, authenticatorData and signature,
 * and an optional userHandle. Its only constructor takes a presence bitmask from
 * AuthenticatorAssertionResponseSerializer. That constructor rejects input missing any of the
 * first three and keeps userHandle null when its bit is clear. Equality, hashing and text cover
 * all four fields.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthenticatorAssertionResponse {
    public final String clientDataJSON;
    public final String authenticatorData;
    public final String signature;
    public final String userHandle;

    public AuthenticatorAssertionResponse(int flags, String clientDataJSON, String authenticatorData, String signature, String userHandle) {
        // The first three properties are required
        if (7 != (flags & 7)) {
            // Mask 7 covers bits 1, 2 and 4. For example, flags 11 (1+2+8) lacks bit 4, so 7 != 3
            // and the missing signature is reported.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(flags, 7, AuthenticatorAssertionResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        // A clear bit 8 discards the passed userHandle and stores null.
        if ((flags & 8) == 0) {
            this.userHandle = null;
        } else {
            this.userHandle = userHandle;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticatorAssertionResponse)) {
            return false;
        }
        AuthenticatorAssertionResponse that = (AuthenticatorAssertionResponse) other;
        return Intrinsics.areEqual(this.clientDataJSON, that.clientDataJSON) && Intrinsics.areEqual(this.authenticatorData, that.authenticatorData) && Intrinsics.areEqual(this.signature, that.signature) && Intrinsics.areEqual(this.userHandle, that.userHandle);
    }

    @Override
    public final int hashCode() {
        // The three required strings are hashed directly, and each step multiplies the total by
        // 31. Only userHandle can contribute 0 for null.
        int result = this.clientDataJSON.hashCode();
        result = result * 31 + this.authenticatorData.hashCode();
        result = result * 31 + this.signature.hashCode();
        return result * 31 + (this.userHandle == null ? 0 : this.userHandle.hashCode());
    }

    @Override
    public final String toString() {
        return "AuthenticatorAssertionResponse(clientDataJSON=" + this.clientDataJSON + ", authenticatorData=" + this.authenticatorData + ", signature=" + this.signature + ", userHandle=" + this.userHandle + ")";
    }

    public static final AuthenticatorAssertionResponseCompanion Companion = new AuthenticatorAssertionResponseCompanion();

}
