package auth.siwe

import api.ApiClient
import auth.session.AuthSessionManager
import logging.Logger2

/**
 * Wallet sign-in: kind 0 = SIWE (Ethereum), 1 = SIWS (Solana). Its message and login calls come with
 * the auth/siwe continuations, which are not in the build yet; only the session component's slots are.
 */
class SiweAuthService(
    private val api: ApiClient,
    val auth: AuthSessionManager,
    private val logger: Logger2,
    val kind: Int,
)
