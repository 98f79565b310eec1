/*
 * Unlinks one passkey with the session's access token and a password (VerifiedUnlinkPasskeyAction
 * supplies it through the verifier), then refreshes the session and returns the current user.
 */
package passkey

import auth.session.AuthSession
import app.auth2.LanviraUser
import app.network.toResult

internal class UnlinkPasskeyAction(
    private val repository: PasskeyAuth,
    private val credentialId: String,
    private val removeAsMfa: Boolean,
    private val user: AuthSession
) {

    suspend operator fun invoke(password: String): Result<LanviraUser> {
        repository.logger.info("PasskeyAuth: Unlinking passkey with credentialId: $credentialId, removeAsMfa: $removeAsMfa")

        return repository.api.unlinkPasskey(
            credentialId = credentialId,
            removeAsMfa = removeAsMfa,
            token = user.accessToken,
            password = password
        )
            .toResult()
            .onFailure { error ->
                repository.logger.error("PasskeyAuth: Unlink failed - ${error.message}", error)
                // This return leaves invoke, so no session refresh happens after a failed unlink.
                return Result.failure(error)
            }
            .onSuccess {
                repository.logger.debug("PasskeyAuth: Unlink successful")
                // The context is refreshed only when MFA removal was requested; the session
                // refresh below runs after any successful unlink.
                if (removeAsMfa) {
                    repository.context.refresh()
                }
            }
            .let { repository.authRepository.refreshSession().map { repository.authRepository.lanviraUser } }
    }
}
