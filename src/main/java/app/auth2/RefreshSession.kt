/*
 * Deduplicates session refreshes for each account and key pair by caching the in-flight refresh as
 * a deferred keyed by AuthTokens in a shared cache. The lookup, the launch and the await all run
 * under the cache's mutex, so concurrent callers queue until the first refresh finishes and then
 * read its stored result. The outcome then decides whether the entry stays. Results that issue no
 * new tokens and non-auth network failures are removed, while real token changes and auth
 * rejections stay cached for later callers.
 */
package app.auth2

import app.network.HttpError
import app.network.NetworkError
import app.network.NetworkResult
import app.network.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.refreshSession(
    accountId: String,
    sessionKey: String,
    cache: SessionRefreshCache<RefreshResponse>,
    config: RefreshOptions,
): NetworkResult<RefreshResponse> {
    val mutex = cache.mutex
    val key = accountId
    val secret = sessionKey
    val tokens = AuthTokens(key, secret)
    // The lock is held across the await, so callers run one at a time: a second caller blocks
    // here, then finds the finished deferred instead of starting another refresh.
    return mutex.withLock {
        // A refresh already started for the same tokens is shared with every caller as is
        val cached = cache.entries[tokens]?.await()
        if (cached != null) return@withLock cached

        val existing = async {
            refreshAuthAction(cache, key, secret, config)
        }
        cache.entries[tokens] = existing

        // If the waiting coroutine is cancelled, the entry is removed before rethrowing, so a
        // later caller does not await a cancelled deferred.
        val result = try {
            existing.await()
        } catch (e: CancellationException) {
            cache.entries.remove(tokens)
            throw e
        }
        when (result) {
            is Success -> {
                val action = result.value.action
                val accessToken = when (action) {
                    Unchanged -> null
                    is Refreshed -> action.accessToken
                    is Replaced -> action.tokens.accessToken
                }
                // Unchanged yields a null access token, which never equals the non-null key, so an
                // Unchanged result is never evicted here.
                val sameTokens = accessToken == key && when (action) {
                    Unchanged -> null
                    is Refreshed -> action.refreshToken
                    is Replaced -> action.tokens.refreshToken
                } == secret
                // Refreshed and Replaced are evicted only when both returned tokens
                // equal the ones passed in.
                if (sameTokens) {
                    cache.logger.log("Session refresh: no new tokens issued (action=${action::class.simpleName}), evicting cached response")
                    cache.entries.remove(tokens)
                }
            }
            is NetworkError -> {
                // Auth rejections stay cached; any other failure is dropped so the next caller retries
                val isAuthError = result is HttpError &&
                    result.code in AuthProviderConstants.authErrorStatusCodes
                if (!isAuthError) {
                    cache.logger.log("Session refresh: transient failure (${result::class.simpleName}), evicting cached response so next caller retries")
                    cache.entries.remove(tokens)
                }
            }
        }
        result
    }
}
