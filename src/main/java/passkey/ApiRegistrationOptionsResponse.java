/*
 * Decoded form of a response that carries one ApiRegistrationOptions. Equality, hashing and
 * toString all go through that single field, so two responses are equal exactly when their options
 * are equal.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * Wrapper around a single options object that is required when decoding.
 */
@Serializable
public final class ApiRegistrationOptionsResponse {
    public static final ApiRegistrationOptionsResponseCompanion Companion = new ApiRegistrationOptionsResponseCompanion();
    public final ApiRegistrationOptions options;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiRegistrationOptionsResponse)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and accepts null on either side.
        if (!Intrinsics.areEqual(this.options, ((ApiRegistrationOptionsResponse) obj).options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public String toString() {
        return "ApiRegistrationOptionsResponse(options=" + this.options + ")";
    }

    /**
     * Deserialization constructor. Bit 0 marks options as present; without it, construction does
     * not complete.
     */
    public ApiRegistrationOptionsResponse(int seen, ApiRegistrationOptions options) {
        // With mask 1, seen 0 fails here and seen 1 or any other odd value passes.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ApiRegistrationOptionsResponseSerializer.INSTANCE.getDescriptor());
            // This is unreachable because the call above always throws; it keeps the final options
            // field from being left unassigned on this path.
            throw null;
        }
        this.options = options;
    }
}
