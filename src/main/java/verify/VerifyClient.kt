package verify

import app.network.toResult
import app.webview.MfaTokenRepository
import auth.session.AuthSessionManager
import logging.Logger2
import mfa.MfaApi

/**
 * The verifier of one MFA method (SMS or TOTP, by its [api]): checks a code and keeps the MFA token
 * the API answers, which later requests send (the MFA prompt's retry among them).
 */
class VerifyClient(
    private val authManager: AuthSessionManager,
    private val api: MfaApi,
    private val tokens: MfaTokenRepository,
    private val logger: Logger2,
) {
    private val label = if (api.kind == MfaApi.SMS) "SMS MFA Verification" else "TOTP MFA Verification"

    /** Sends a code to the user's enrolled phone (SMS; getClient().mfa.apiClient.sendSms()). */
    suspend fun sendSms(): Result<Unit> =
        authManager.withSession { session -> api.sendSmsCode(null, session.accessToken).toResult() }
            .onSuccess { logger.info("$label: Code sent successfully") }
            .onFailure { logger.error("$label: Failed to send code - ${it.message}") }

    /** Verifies [code]; the MFA token is kept in the MfaTokenRepository. */
    suspend fun verify(code: String?): Result<Unit> {
        if (code.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("A verification code is required."))
        }
        return authManager.withSession { session ->
            api.verify(code, session.accessToken).toResult().map { tokens.store(it.token, session.user.id) }
        }
            .onSuccess { logger.info("$label: Verified") }
            .onFailure { logger.error("$label: Failed - ${it.message}") }
    }
}
