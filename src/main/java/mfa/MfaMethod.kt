package mfa

import app.network.GenericError
import app.network.NetworkResult
import app.network.toResult
import app.webview.MfaTokenRepository
import auth.session.AuthSession
import auth.session.AuthSessionManager
import logging.Logger2
import verify.VerifyClient

/**
 * One MFA method of the user (SMS: enrolment MfaEnrollmentFlow; TOTP: enrolment MfaSetup — the
 * "MfaOption" of ServiceProvider2 case 19 is this class too): its [enrollment], its [verifier], and
 * unenrolment, which the API allows only after MFA (the MFA prompt).
 */
class MfaMethod<E>(
    val enrollment: E,
    val verifier: VerifyClient,
    private val authManager: AuthSessionManager,
    private val api: MfaApi,
    private val tokens: MfaTokenRepository,
    private val logger: Logger2,
    private val mfaManager: Lazy<MfaManager>,
) {
    /** The verifier's calls (getClient().mfa.apiClient.sendSms()). */
    val apiClient: VerifyClient get() = verifier

    /**
     * Verifies with a [code] as the verifier does; without one, the MFA token of an earlier
     * verification must be held. Answers the reloaded session.
     */
    suspend fun verify(code: String? = null): Result<AuthSession> {
        if (code != null) {
            verifier.verify(code).onFailure { return Result.failure(it) }
        } else if (tokens.token == null) {
            return Result.failure(IllegalStateException("MFA is not verified."))
        }
        return authManager.refreshUser()
    }

    /**
     * Removes this method (mfa/.../unenroll). When the API asks for MFA the request waits on the MFA
     * prompt and goes again once it is completed. Answers the reloaded session.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun unenroll(): Result<AuthSession> {
        authManager.withSession { session ->
            mfaManager.value.send(
                { api.unenroll(session.accessToken) },
                { requiresMfa(it) },
                { e -> GenericError(e.message ?: "MFA was not completed.", e) as NetworkResult<Unit> },
            ).toResult()
        }.onFailure {
            logger.error("MFA unenroll (${api.kind}): Failed - ${it.message}")
            return Result.failure(it)
        }
        logger.info("MFA unenroll (${api.kind}): Successfully unenrolled")
        return authManager.refreshUser()
    }
}
