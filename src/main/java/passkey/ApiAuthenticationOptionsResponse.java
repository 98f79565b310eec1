/*
 * Holds one decoded options object and bases equality, hashing and text form on that object alone.
 * The only constructor takes a presence mask, so instances come from decoded data, and it refuses
 * input that lacks the options element.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiAuthenticationOptionsResponse {
    /**
     * Static entry point through which callers reach the serializer for this type.
     */
    public static final ApiAuthenticationOptionsResponseCompanion Companion = new ApiAuthenticationOptionsResponseCompanion();
    public final ApiAuthenticationOptions options;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiAuthenticationOptionsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, ((ApiAuthenticationOptionsResponse) obj).options)) {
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
        return "ApiAuthenticationOptionsResponse(options=" + this.options + ")";
    }

    /**
     * Bit 1 of seen is set when options was read. A mask of 1 passes, while 0 makes
     * throwMissingFieldException throw MissingFieldException for the missing element.
     */
    public ApiAuthenticationOptionsResponse(int seen, ApiAuthenticationOptions options) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ApiAuthenticationOptionsResponseSerializer.INSTANCE.getDescriptor());
            // Not reached; throw null ends the branch under the language's definite-assignment
            // rules, so the final field needs no value here.
            throw null;
        }
        this.options = options;
    }
}
