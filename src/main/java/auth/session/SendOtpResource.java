package auth.session;

/** The resource "{otpTypeApiPath}/init" that asks for a one-time code. */
public final class SendOtpResource {
    public final String otpTypeApiPath;

    /**
     * Bit 0 of seen must be set; otherwise construction never completes normally.
     */
    public SendOtpResource(String otpTypeApiPath, int seen) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SendOtpResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.otpTypeApiPath = otpTypeApiPath;
    }
}
