/*
 * Request resource whose one field, loginTypeApiPath, fills the placeholder in the
 * "{loginTypeApiPath}/link" path template set by its serializer.
 */
package auth.session;

public final class LinkAccountRequest {
    public final String loginTypeApiPath;

    public LinkAccountRequest(String loginTypeApiPath, int seen) {
        // seen bit 1 shows the decoder found the field. When it is clear,
        // throwMissingFieldException reports the field as absent against
        // LinkAccountResourceSerializer's descriptor.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, LinkAccountResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.loginTypeApiPath = loginTypeApiPath;
    }
    /**
     * This constructor skips the seen check and does not null-check its argument.
     */
    public LinkAccountRequest(String loginTypeApiPath) { this.loginTypeApiPath = loginTypeApiPath; }
}
