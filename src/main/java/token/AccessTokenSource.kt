package token

import auth.session.AuthSession
import auth.session.AuthSessionManager

/**
 * Custom-auth login over the auth manager (SessionStore's accessTokens slot): the app's
 * [tokenProvider] (LanviraConfig.authConfig.tokenProvider) gives its users' access tokens.
 */
class AccessTokenSource(private val authManager: AuthSessionManager) {
    var tokenProvider: TokenProvider? = null

    /** Logs in with the provider's current token (CustomAccessToken); a null token logs out. */
    suspend fun login(): Result<AuthSession> = authManager.refreshWithCustomToken()
}
