/*
 * Holds one userId string as a serializable value, with equality, hash and text form built from
 * that field. The constructor that takes a mask is the one the serializer calls, and it rejects
 * input where userId was absent.
 */
package app.wallet;

import kotlinx.serialization.Serializable;

@Serializable
public final class ClearMfaRequestData {
    public static final ClearMfaRequestDataCompanion Companion = new ClearMfaRequestDataCompanion();
    public final String userId;

    public ClearMfaRequestData(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearMfaRequestData)) {
            return false;
        }
        ClearMfaRequestData clearMfaRequestData = (ClearMfaRequestData) obj;
        // Intrinsics.areEqual handles null on either side, so two instances with null ids compare
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userId, clearMfaRequestData.userId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.userId.hashCode();
    }

    public final String toString() {
        return format.ObjectFormatter.format("ClearMfaRequestData(userId=", this.userId, ")");
    }

    /**
     * Deserializing constructor. Bit 1 of mask (userId) must be set, or PluginExceptionsKt.throwMissingFieldException is called and
     * construction stops.
     */
    public ClearMfaRequestData(String userId, int mask) {
        if (1 != (mask & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 1, ClearMfaRequestDataSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this throw is never reached; it only
            // ends the branch for Java's flow checks.
            throw null;
        }
        this.userId = userId;
    }
}
