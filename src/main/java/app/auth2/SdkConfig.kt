/*
 * Refreshes a session by posting its tokens through the API client. On success, the raw response
 * becomes an AuthResponse tagged with the login method. Any other result passes through unchanged.
 */
package app.auth2

import api.ApiClient
import app.network.NetworkResult
import app.network.Success
import auth.session.LoginMethod
import logging.Logger2
import response.AuthResponse
import response.authResponseOf

/** The session refresh service ("...RealAuthRefreshService"): sessions/refresh through the API client. */
class SdkConfig(private val apiClient: ApiClient, private val logger: Logger2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshSession(accessToken: String, refreshToken: String, tokenType: LoginMethod): NetworkResult<AuthResponse> {
        val result = apiClient.refreshAccess(accessToken, refreshToken)
        // Failure results carry no value, so they are cast and returned as they are.
        return if (result is Success) Success(authResponseOf(result.value as app.auth.RawAuthSessionResponse, tokenType)) as NetworkResult<AuthResponse> else result as NetworkResult<AuthResponse>
    }
}
