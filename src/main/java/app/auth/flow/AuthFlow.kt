package app.auth.flow

import android.net.Uri
import api.ApiClient
import app.auth2.AuthException
import app.auth2.OAuthCredential
import app.auth2.OAuthIdentity
import app.network.toResult
import auth.session.AuthSession
import auth.session.AuthSessionManager
import factory.HandlerFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import launcher.ContextLauncher
import logging.Logger2
import response.sessionUserOf
import sdk.LinkRequest
import sdk.OAuthLink
import sdk.OAuthLinkRequest

/**
 * OAuth login and link through a browser redirect (LanviraClient's externalAuthHandler): oauth/init
 * gives the provider's authorization URL for a fresh state and PKCE S256 challenge, the browser is
 * opened on it, OAuthSession waits for the redirect back into the app (MainActivity hands it over),
 * and its code, state and the PKCE verifier go to oauth/authenticate or oauth/link.
 */
class AuthFlow(
    private val launcher: ContextLauncher,
    private val flowStore: HandlerFactory,
    private val api: ApiClient,
    val authRepository: AuthSessionManager,
    val logger: Logger2,
) {
    private val random = SecureRandom()

    /** Signs in with the provider of [request] (an OAuthLink); the provider returns to [redirectUrl]. */
    suspend fun oauthLogin(request: LinkRequest, redirectUrl: String): Result<AuthSession> {
        val provider = providerOf(request).getOrElse { return Result.failure(it) }
        val redirect = authorize(provider, redirectUrl).getOrElse { return Result.failure(it) }
        val validated = validateRedirect(provider, redirect, null).getOrElse { return Result.failure(it) }
        return authRepository.login(OAuthCredential(provider, validated.authorizationCode, validated.codeVerifier, validated.stateCode))
    }

    /** Links the provider account of [request] (an OAuthLink) to the signed-in user; the provider returns to [redirectUrl]. */
    suspend fun linkAccount(request: LinkRequest, redirectUrl: String): Result<AuthSession> {
        val provider = providerOf(request).getOrElse { return Result.failure(it) }
        val session = authRepository.getFreshSession().getOrElse { return Result.failure(it) }
        val redirect = authorize(provider, redirectUrl).getOrElse { return Result.failure(it) }
        val validated = validateRedirect(provider, redirect, session.accessToken).getOrElse { return Result.failure(it) }
        logger.log("OAuth redirect validated, completing account linking")
        authRepository.linkOAuth(OAuthLinkRequest(validated.authorizationCode, validated.stateCode, validated.codeVerifier, validated.provider))
            .getOrElse { return Result.failure(it) }
        return authRepository.getFreshSession()
    }

    /** Unlinks the signed-in user's account of the provider of [request] (an OAuthLink) whose subject is [subject]. */
    suspend fun unlinkAccount(request: LinkRequest, subject: String): Result<AuthSession> {
        val provider = providerOf(request).getOrElse { return Result.failure(it) }
        return authRepository.withSession { session ->
            api.unlinkOAuth(OAuthIdentity(provider, subject), session.accessToken).toResult()
                .map { user -> authRepository.updateUser(session, sessionUserOf(user), null) }
        }
    }

    /**
     * Checks a redirect against the attempt waiting in the flow store: same provider and the state it
     * was started with, and a code. The attempt is used up either way.
     */
    fun validateRedirect(provider: OAuthProvider, redirectUrl: String, accessToken: String?): Result<OAuthRedirect> {
        val attempt = flowStore.pendingOAuth
        flowStore.pendingOAuth = null
        if (attempt == null || attempt.provider != provider) {
            return Result.failure(AuthException("No OAuth login with $provider is in progress."))
        }
        val uri = Uri.parse(redirectUrl)
        uri.getQueryParameter("error")?.let { return Result.failure(AuthException("OAuth provider answered an error: $it")) }
        val stateCode = uri.getQueryParameter("state")
        if (stateCode != attempt.stateCode) {
            logger.error("OAuth redirect refused: its state does not match the one this login started with")
            return Result.failure(AuthException("OAuth state mismatch: the redirect does not belong to this login."))
        }
        val code = uri.getQueryParameter("code") ?: return Result.failure(AuthException("OAuth redirect has no authorization code."))
        return Result.success(OAuthRedirect(code, stateCode, attempt.codeVerifier, provider.value))
    }

    /** Starts an attempt (state, PKCE verifier), opens the provider's page and waits for the redirect. */
    private suspend fun authorize(provider: OAuthProvider, redirectUrl: String): Result<String> {
        val attempt = OAuthAttempt(provider, token(), token(), redirectUrl)
        val challenge = base64Url(MessageDigest.getInstance("SHA-256").digest(attempt.codeVerifier.toByteArray(Charsets.US_ASCII)))
        val url = api.oauthInit(attempt, challenge).toResult().getOrElse {
            logger.error("OAuth init failed: ${it.message}")
            return Result.failure(it)
        }
        flowStore.pendingOAuth = attempt
        logger.log("OAuth: opening the ${provider.value} authorization page")
        launcher.launch(url)
        return OAuthSession.startNewLogin()
    }

    private fun providerOf(request: LinkRequest): Result<OAuthProvider> =
        (request as? OAuthLink)?.let { Result.success(it.provider) }
            ?: Result.failure(AuthException("Not an OAuth request: $request"))

    /** 32 random bytes, Base64url without padding (43 characters, a valid PKCE verifier). */
    private fun token(): String = ByteArray(32).also(random::nextBytes).let(::base64Url)

    private fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
