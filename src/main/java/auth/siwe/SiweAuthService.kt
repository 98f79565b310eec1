@file:OptIn(kotlin.time.ExperimentalTime::class)

package auth.siwe

import api.ApiClient
import app.auth2.AuthException
import app.auth2.LanviraUser
import app.auth2.SiweCredential
import app.auth2.SiwsCredential
import app.network.toResult
import auth.session.AuthSession
import auth.session.AuthSessionManager
import auth.siws.SiwsParams
import kotlin.time.Clock
import logging.Logger2
import response.sessionUserOf
import sdk.CredentialLink
import siws.SiwsMessageParams

/**
 * Wallet sign-in: kind 0 = SIWE (Ethereum, EIP-4361), 1 = SIWS (Solana). The message to sign is built
 * around a nonce from "siwe/init" / "siws/init"; the signed message logs in
 * ("{loginTypeApiPath}/authenticate") or links the wallet to the signed-in account ("/link").
 */
class SiweAuthService(
    private val api: ApiClient,
    val auth: AuthSessionManager,
    private val logger: Logger2,
    val kind: Int,
) {
    /** The EIP-4361 message for [params]' wallet to sign (personal_sign), with a fresh server nonce. */
    suspend fun generateSiweMessage(params: SiweMessageParams): Result<String> =
        api.initWalletLogin(0, params.walletAddress).toResult()
            .map { InternalSiweMessage(it.nonce, it.address, it.expiresAt) }
            .map { message ->
                "${params.appDomain} wants you to sign in with your Ethereum account:\n${message.address}\n\n$STATEMENT\n\n" +
                    "URI: ${params.appUri}\nVersion: 1\nChain ID: ${params.chainId.removePrefix("eip155:")}\nNonce: ${message.nonce}\n" +
                    "Issued At: ${Clock.System.now()}\nExpiration Time: ${message.expiresAt}"
            }
            .onFailure { logger.error("Error generating SIWE message: ${it.message}") }

    /** The Sign-In-With-Solana message for [params]' wallet to sign, with a fresh server nonce. */
    suspend fun generateSiwsMessage(params: SiwsMessageParams): Result<String> =
        api.initWalletLogin(1, params.walletAddress).toResult()
            .map { InternalSiweMessage(it.nonce, it.address, it.expiresAt) }
            .map { message ->
                "${params.appDomain} wants you to sign in with your Solana account:\n${message.address}\n\n$STATEMENT\n\n" +
                    "URI: ${params.appUri}\nVersion: 1\nChain ID: mainnet\nNonce: ${message.nonce}\n" +
                    "Issued At: ${Clock.System.now()}\nExpiration Time: ${message.expiresAt}"
            }
            .onFailure { logger.error("Error generating SIWS message: ${it.message}") }

    /** Signs in with a SIWE [message] and the wallet's [signature] of it. */
    suspend fun loginWithSiwe(message: String, signature: String, params: SiweMessageParams, metadata: WalletLoginMetadata?): Result<LanviraUser> =
        auth.authenticate(SiweCredential(siweParams(message, signature, params, metadata)))

    /** Links the wallet that signed the SIWE [message] to the signed-in account. */
    suspend fun linkWithSiwe(message: String, signature: String, params: SiweMessageParams, metadata: WalletLoginMetadata?): Result<LanviraUser> =
        auth.linkCredential(CredentialLink(SiweCredential(siweParams(message, signature, params, metadata))))

    /** Signs in with a SIWS [message] and the wallet's [signature] of it. */
    suspend fun loginWithSiws(message: String, signature: String, params: SiwsMessageParams, metadata: WalletLoginMetadata?): Result<LanviraUser> =
        auth.authenticate(SiwsCredential(SiwsParams(message, signature, params.walletAddress, metadata?.walletClientType, metadata?.connectorType)))

    /** Links the wallet that signed the SIWS [message] to the signed-in account. */
    suspend fun linkWithSiws(message: String, signature: String, params: SiwsMessageParams, metadata: WalletLoginMetadata?): Result<LanviraUser> =
        auth.linkCredential(CredentialLink(SiwsCredential(SiwsParams(message, signature, params.walletAddress, metadata?.walletClientType, metadata?.connectorType))))

    /** Removes the wallet [address] (Ethereum for kind 0, Solana for kind 1) from the signed-in account; answers the updated session. */
    suspend fun unlinkWallet(address: String?): Result<AuthSession> {
        if (address == null) {
            return Result.failure(AuthException("Wallet address not specified."))
        }
        return auth.withSession { session ->
            api.unlinkWallet(if (kind == 0) "siwe" else "siws", address, session.accessToken).toResult()
                .map { user -> auth.updateUser(session, sessionUserOf(user), null) }
        }
    }

    private fun siweParams(message: String, signature: String, params: SiweMessageParams, metadata: WalletLoginMetadata?) =
        SiweLoginParams(message, signature, params.chainId, params.walletAddress, metadata?.walletClientType, metadata?.connectorType)

    private companion object {
        const val STATEMENT = "Sign in with this wallet. Signing proves you own it; it sends no transaction and costs no fee."
    }
}
