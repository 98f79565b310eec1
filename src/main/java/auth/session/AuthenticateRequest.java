/*
 * Request resource whose one field, loginTypeApiPath, fills the placeholder in the
 * "{loginTypeApiPath}/authenticate" path that its serializer attaches.
 */
package auth.session;

public final class AuthenticateRequest {
    public final String loginTypeApiPath;

    public AuthenticateRequest(String loginTypeApiPath, int seen) {
        // Bit 1 of seen shows that the decoder read the field. If the bit is missing, the field
        // counts as absent and throwMissingFieldException reports it against the serializer's
        // descriptor.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AuthenticateResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.loginTypeApiPath = loginTypeApiPath;
    }
    /**
     * Direct construction skips the seen check, and the argument is not null-checked.
     */
    public AuthenticateRequest(String loginTypeApiPath) { this.loginTypeApiPath = loginTypeApiPath; }
}
