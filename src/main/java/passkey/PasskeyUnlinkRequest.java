/*
 * Request to unlink a passkey, naming the credential and whether it should also be removed as a
 * second factor. Both fields are required. The flag constructor used by
 * PasskeyUnlinkRequestSerializer rejects input missing either one, and the plain constructor
 * rejects a null credentialId.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyUnlinkRequest {
    public final String credentialId;
    public final boolean removeAsMfa;

    public PasskeyUnlinkRequest(int flags, String credentialId, boolean removeAsMfa) {
        // Both properties are required
        if (3 != (flags & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(flags, 3, PasskeyUnlinkRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.credentialId = credentialId;
        this.removeAsMfa = removeAsMfa;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyUnlinkRequest)) {
            return false;
        }
        PasskeyUnlinkRequest that = (PasskeyUnlinkRequest) other;
        return Intrinsics.areEqual(credentialId, that.credentialId) && removeAsMfa == that.removeAsMfa;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so two requests for the same
        // credential differ in hash by 6.
        return Boolean.hashCode(removeAsMfa) + (credentialId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PasskeyUnlinkRequest(credentialId=" + credentialId + ", removeAsMfa=" + removeAsMfa + ")";
    }

    public static final PasskeyUnlinkRequestCompanion Companion = new PasskeyUnlinkRequestCompanion();

    public PasskeyUnlinkRequest(String credentialId, boolean removeAsMfa) {
        // getClass throws NullPointerException for a null credentialId before any field is set.
        credentialId.getClass();
        this.credentialId = credentialId;
        this.removeAsMfa = removeAsMfa;
    }
}
