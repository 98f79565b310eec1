package passkey

/** What an MFA check verifies before a guarded call (AuthSessionManager.withMfa). */
sealed class MfaVerificationRequest {
    /** Verification with the passkey [credentialId]. */
    data class Passkey(val credentialId: String) : MfaVerificationRequest()
}
