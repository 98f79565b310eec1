package mfa

import app.network.toResult
import app.webview.MfaTokenRepository
import auth.session.AuthSession
import auth.session.AuthSessionManager
import logging.Logger2

/**
 * TOTP MFA enrolment (ServiceProvider2 case 19's second enrolment): a new secret for the user's
 * authenticator app, then enrolment with a code of it.
 */
class MfaSetup(
    private val authManager: AuthSessionManager,
    private val api: MfaApi,
    private val tokens: MfaTokenRepository,
    private val logger: Logger2,
) {
    /** Step 1: a new secret and its otpauth:// URL (getClient().passkey.totp.enroll()). */
    suspend fun enroll(): Result<TotpInitResponse> =
        authManager.withSession { session -> api.initTotp(session.accessToken).toResult() }
            .onFailure { logger.error("TOTP MFA Enrollment: Failed to create a secret - ${it.message}") }

    /** Step 2: enrols TOTP with a [code] from the authenticator app, then reloads the user. */
    suspend fun enroll(code: String?): Result<AuthSession> {
        if (code.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("A TOTP code is required."))
        }
        authManager.withSession { session -> api.enroll(code, session.accessToken).toResult() }
            .onFailure {
                logger.error("TOTP MFA Enrollment: Failed - ${it.message}")
                return Result.failure(it)
            }
        logger.info("TOTP MFA Enrollment: Successfully enrolled")
        tokens.refresh()
        return authManager.refreshUser()
    }
}
