package tasks

import app.auth2.AuthException
import app.wallet.coroutines.OtpService
import auth.session.AuthSession

/**
 * OtpService.requestCode's step inside the signed-in session: unlinks the e-mail address (kind 18)
 * or phone number (kind 5), the given one or the last one a code was sent to. The API client has no
 * unlink route yet, so it answers a failure that says so.
 */
class OtpTask(
    private val service: OtpService,
    private val address: String?,
    private val unused: Any?,
    private val kind: Int,
) : suspend (AuthSession) -> Result<Unit> {
    override suspend fun invoke(session: AuthSession): Result<Unit> {
        val what = if (kind == 5) "Phone number" else "Email address"
        val target = address ?: service.defaultAddress
            ?: return Result.failure(AuthException("$what not specified."))
        return Result.failure(UnsupportedOperationException("Unlinking $target is not supported by this client yet"))
    }
}
