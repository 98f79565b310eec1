/*
 * Holds an MFA method whose type string is kept as-is, as one of the MfaMethod variants decoded by
 * the sealed serializer. Only the type field takes part in equality, hashing and text output.
 */
package app.auth;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnknownMfaMethod implements MfaMethod {
    public static final UnknownMfaMethodCompanion Companion = new UnknownMfaMethodCompanion();
    public final String type;

    /**
     * Bit 0 of seenMask marks type as present; seenMask = 0 throws, while seenMask = 1 stores the
     * given type.
     */
    public UnknownMfaMethod(String type, int seenMask) {
        if (1 != (seenMask & 1)) {
            // always throws for a missing required field
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, UnknownMfaMethodSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownMfaMethod)) {
            return false;
        }
        UnknownMfaMethod that = (UnknownMfaMethod) other;
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "UnknownMfaMethod(type=" followed by the type value and ")".
        return ObjectFormatter.format("UnknownMfaMethod(type=", this.type, ")");
    }
}
