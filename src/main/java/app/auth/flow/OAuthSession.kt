package app.auth.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Single-flight manager for an OAuth login attempt.
 * Prevents multiple concurrent OAuth login flows by canceling any existing flow
 * before starting a new one.
 */
object OAuthSession {
    /**
     * Holds the one caller still waiting on a login; null when none is waiting.
     */
    var pendingContinuation: Continuation<Result<String>>? = null

    /**
     * Starts a new OAuth login flow, canceling any pending flow.
     *
     * If there's an existing OAuth flow in progress, it will be cancelled before
     * starting the new one. This ensures only one OAuth login can be active at a time.
     *
     * @return Result of the login flow on success, or an error on failure
     */
    suspend fun startNewLogin(): Result<String> {
        // Cancel any pending OAuth flow before starting a new one
        pendingContinuation?.let { continuation ->
            val cancelException = Exception("OAuth flow cancelled - new login initiated")
            // The superseded caller receives a failure Result rather than an exception, so its
            // startNewLogin returns instead of staying suspended.
            continuation.resume(Result.failure(cancelException))
            pendingContinuation = null
        }

        // Returns only once pendingContinuation is resumed, either elsewhere or by a later login.
        return suspendCoroutine { continuation ->
            pendingContinuation = continuation
        }
    }

    /**
     * Hands the provider's redirect (the deep link back into the app, with code and state) to the
     * waiting login. Links without a state are not OAuth redirects and are left alone; false when
     * nothing is handed over.
     */
    fun resume(redirectUrl: String): Boolean {
        if (!redirectUrl.contains("state=")) return false
        val continuation = pendingContinuation ?: return false
        pendingContinuation = null
        continuation.resume(Result.success(redirectUrl))
        return true
    }
}
