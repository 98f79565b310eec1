/*
 * Runs one external-account action, picked by run, on AuthHolder.lanvira.externalAuthHandler,
 * passing request and linkId through unchanged. Each branch has the same shape: call the handler,
 * unwrap the returned Result, and on success send the user as converted by AuthMapper.userToMap to
 * the callback. Failures carry an error code specific to the branch.
 */
package app.auth3

import sdk.LinkRequest
import app.callback.AuthCallback
import app.holder.AuthHolder
import app.media.codec.AuthMapper

// run picks the action: 0 = link, 1 = OAuth login, anything else = unlink
suspend fun LinkContinuation(run: Int, request: LinkRequest, linkId: String, result: AuthCallback) {
    when (run) {
        0 -> try {
            val f = AuthHolder.lanvira.externalAuthHandler.linkAccount(request, linkId)
            // A failed Result is reported with LINK_ERROR and the exception's message. An
            // exception thrown by the call or by userToMap reaches the catch below with the same
            // code, so each action reports a single error code.
            f.exceptionOrNull()?.let { result.onFailure("LINK_ERROR", it.message, null) } ?: result.onSuccess(AuthMapper.userToMap(f.getOrThrow()))
        } catch (e: Exception) { result.onFailure("LINK_ERROR", e.message, null) }
        1 -> try {
            val f = AuthHolder.lanvira.externalAuthHandler.oauthLogin(request, linkId)
            f.exceptionOrNull()?.let { result.onFailure("OAUTH_LOGIN_ERROR", it.message, null) } ?: result.onSuccess(AuthMapper.userToMap(f.getOrThrow()))
        } catch (e: Exception) { result.onFailure("OAUTH_LOGIN_ERROR", e.message, null) }
        else -> try {
            val f = AuthHolder.lanvira.externalAuthHandler.unlinkAccount(request, linkId)
            f.exceptionOrNull()?.let { result.onFailure("UNLINK_ERROR", it.message, null) } ?: result.onSuccess(AuthMapper.userToMap(f.getOrThrow()))
        } catch (e: Exception) { result.onFailure("UNLINK_ERROR", e.message, null) }
    }
}
