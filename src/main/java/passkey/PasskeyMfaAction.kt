package passkey

import auth.session.AuthSession
import app.auth2.LanviraUser
import app.network.toResult

/**
 * Runs [UnlinkPasskeyAction] for the given session behind the repository's verifier.
 */
internal class VerifiedUnlinkPasskeyAction(
    private val repository: PasskeyAuth,
    private val credentialId: String,
    private val removeAsMfa: Boolean
) {

    /**
     * The password used for the unlink comes from the verifier's callback.
     */
    suspend operator fun invoke(user: AuthSession): Result<LanviraUser> =
        repository.verifier.withVerification { password ->
            UnlinkPasskeyAction(repository, credentialId, removeAsMfa, user)(password)
        }
}

/**
 * Unenrolls passkey MFA by enrolling an empty credential list, then reloads the session.
 */
internal class PasskeyMfaAction(
    private val repository: PasskeyAuth,
    private val mfaEnabled: Boolean,
    private val user: AuthSession
) {

    suspend operator fun invoke(password: String): Result<LanviraUser> {
        with(repository) {
            logger.info("Passkey MFA: Enrolling with empty credentials to unenroll")
            // An empty credential list is what unenrolls passkey MFA (mfa/passkeys/enrollment takes no mfaEnabled).
            api.passkeyMfaEnroll(emptyList(), user.accessToken, password)
                .toResult()
                .onFailure { error ->
                    logger.error("Passkey MFA: Failed to unenroll - ${error.message}", error)
                    // This returns from invoke, so neither context nor session is refreshed after
                    // a failed unenroll.
                    return Result.failure(error)
                }
            logger.debug("Passkey MFA: Successfully unenrolled")
            // Unlike the unlink, which refreshes only for removeAsMfa, this always refreshes the
            // context. The result then comes from the session refresh.
            context.refresh()
            return authRepository.refreshSession().map { authRepository.lanviraUser }
        }
    }
}
