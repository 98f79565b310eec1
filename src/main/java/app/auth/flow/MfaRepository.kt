/*
 * Every signer change reads the wallet, applies a change function to its current additional
 * signers and writes the whole new list back. Both calls run inside withSession with that
 * session's access token. A failed read returns its failure, and nothing is written.
 */
package app.auth.flow

import app.rpc.MfaOption
import app.wallet.api.WalletApiClient
import app.wallet.api.crud.WalletApiResponse
import app.wallet.api.crud.WalletUpdateRequest
import auth.session.AuthSessionManager

/**
 * The signers of a server wallet, over the wallet API: reads the wallet (GET wallets/{id}) and writes
 * its additional signers back with a signed PATCH wallets/{id}.
 */
class MfaRepository(
    private val walletApi: WalletApiClient,
    private val sessions: AuthSessionManager,
) {
    /**
     * Signers already present (by equality) are skipped: with current [A] and signers [A, B], the
     * list written is [A, B].
     */
    suspend fun addSignersRequest(walletId: String, signers: List<MfaOption>): Result<WalletApiResponse> =
        update(walletId) { current -> current + signers.filter { it !in current } }

    /**
     * An unknown signerId writes the list back unchanged.
     */
    suspend fun removeSignerRequest(walletId: String, signerId: String): Result<WalletApiResponse> =
        update(walletId) { current -> current.filter { it.signerId != signerId } }

    suspend fun removeAllSignersRequest(walletId: String): Result<WalletApiResponse> =
        update(walletId) { emptyList() }

    private suspend fun update(walletId: String, change: (List<MfaOption>) -> List<MfaOption>): Result<WalletApiResponse> =
        sessions.withSession { session ->
            walletApi.sendWalletRequest(walletId, session.accessToken).fold(
                onSuccess = { walletApi.updateWallet(walletId, WalletUpdateRequest(change(it.additionalSigners)), session.accessToken) },
                onFailure = { Result.failure(it) },
            )
        }
}
