package app.auth.mfa

import app.network.toResult
import app.webview.MfaTokenRepository
import auth.session.AuthSession
import auth.session.AuthSessionManager
import logging.Logger2
import mfa.MfaApi

/**
 * SMS MFA enrolment (ServiceProvider2 case 19's first enrolment; AuthActionSuspendLambda kinds 6 and
 * else show its steps): a code is sent to the phone, then the phone is enrolled with that code.
 */
class MfaEnrollmentFlow(
    val authRepository: AuthSessionManager,
    val mfaApi: MfaApi,
    val mfaTokenRepository: MfaTokenRepository,
    val logger: Logger2,
) {
    /** Step 1: sends an enrolment code to [phoneNumber] (mfa/passwordless_sms/init). */
    suspend fun enroll(phoneNumber: String?): Result<Unit> {
        if (phoneNumber.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("A phone number is required."))
        }
        return authRepository.withSession { session -> mfaApi.sendSmsCode(phoneNumber, session.accessToken).toResult() }
            .onSuccess { logger.info("SMS MFA Enrollment: Code sent successfully") }
            .onFailure { logger.error("SMS MFA Enrollment: Failed to send code - " + it.message) }
    }

    /** Step 2: enrols [phoneNumber] with the [code] sent to it, then reloads the user (now with the SMS method). */
    suspend fun enroll(code: String, phoneNumber: String): Result<AuthSession> {
        authRepository.withSession { session -> mfaApi.enroll(phoneNumber, code, session.accessToken).toResult() }
            .onFailure {
                logger.error("SMS MFA Enrollment: Failed - " + it.message)
                return Result.failure(it)
            }
        logger.info("SMS MFA Enrollment: Successfully enrolled")
        mfaTokenRepository.refresh()
        return authRepository.refreshUser()
    }
}
