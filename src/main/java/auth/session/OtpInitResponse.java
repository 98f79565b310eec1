/*
 * Serializable response with a single required boolean, success. Its companion returns
 * OtpInitResponseSerializer, and equality and hashing depend only on that flag.
 */
package auth.session;

import kotlinx.serialization.Serializable;

@Serializable
public final class OtpInitResponse {
    /**
     * Companion object that exposes the serializer.
     */
    public static final OtpInitResponseCompanion Companion = new OtpInitResponseCompanion();

    public final boolean success;

    /**
     * The constructor takes the seen mask from deserialization; bit 1 clear means success was
     * absent and the missing-field error is thrown.
     */
    public OtpInitResponse(int seen, boolean success) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, OtpInitResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof OtpInitResponse)) return false;
        OtpInitResponse o = (OtpInitResponse)other;
        return (success == o.success);
    }

    @Override public final int hashCode() { return Boolean.hashCode(success); }

    @Override
    public final String toString() { return "OtpInitResponse(success=" + success + ")"; }
}
