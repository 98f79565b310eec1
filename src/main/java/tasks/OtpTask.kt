package tasks

import app.auth2.AuthException
import app.network.toResult
import app.wallet.coroutines.OtpService
import response.sessionUserOf
import auth.session.AuthSession

/**
 * OtpService.unlink's step inside the signed-in session: unlinks the e-mail address (kind 18)
 * or phone number (kind 5), the given one or the last one a code was sent to, and answers the
 * session with the updated user.
 */
class OtpTask(
    private val service: OtpService,
    private val address: String?,
    private val unused: Any?,
    private val kind: Int,
) : suspend (AuthSession) -> Result<AuthSession> {
    override suspend fun invoke(session: AuthSession): Result<AuthSession> {
        val what = if (kind == 5) "Phone number" else "Email address"
        val target = address ?: service.defaultAddress
            ?: return Result.failure(AuthException("$what not specified."))
        return service.api.unlink(kind == 5, target, session.accessToken).toResult().map { user ->
            service.client.updateUser(session, sessionUserOf(user), null)
        }
    }
}
