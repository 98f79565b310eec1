package app.auth.flow

import api.ApiClient
import auth.session.AuthSessionManager
import factory.HandlerFactory
import launcher.ContextLauncher
import logging.Logger2

/**
 * OAuth login and link through a browser redirect (LanviraClient's externalAuthHandler). Its
 * redirect handling (AuthActionSuspendLambda, OAuthSession) is not in the build yet.
 */
class AuthFlow(
    private val launcher: ContextLauncher,
    private val flowStore: HandlerFactory,
    private val api: ApiClient,
    val authRepository: AuthSessionManager,
    val logger: Logger2,
)
