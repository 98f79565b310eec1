package passkey;

/**
 * The snake_case assertion response of the API (serial name ApiAuthenticatorAssertionResponse).
 * clientDataJson, authenticatorData and signature are required; userHandle is optional.
 */
@kotlinx.serialization.Serializable
public final class AuthenticatorResponse {
    public static final ApiAuthenticatorAssertionResponseCompanion Companion = new ApiAuthenticatorAssertionResponseCompanion();
    public final String clientDataJson;
    public final String authenticatorData;
    public final String signature;
    public final String userHandle;

    public AuthenticatorResponse(String clientDataJson, String authenticatorData, String signature, String userHandle) {
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    /**
     * Deserialization constructor. Bits 0 to 2 (mask 7) must be set; an absent user_handle stays null.
     */
    public AuthenticatorResponse(int seen, String clientDataJson, String authenticatorData, String signature, String userHandle) {
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, ApiAuthenticatorAssertionResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = (seen & 8) == 0 ? null : userHandle;
    }
}
