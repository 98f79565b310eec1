package app.rpc

import app.auth.flow.MfaRepository
import errors.WalletError

/**
 * An embedded wallet of the signed-in user: its address and wallet id, and the changes to its
 * additional signers (over the wallet API, MfaRepository).
 */
open class WalletHandle(
    val address: String,
    val id: String?,
    private val signers: MfaRepository,
) {
    /** Removes the additional signer [signerId] from this wallet (the plugin's removeSigner). */
    suspend fun createWallet(signerId: String): Result<Unit> {
        val walletId = id ?: return noId()
        return signers.removeSignerRequest(walletId, signerId).map { }
    }

    /** Removes every additional signer of this wallet. */
    suspend fun removeAllSigners(): Result<Unit> {
        val walletId = id ?: return noId()
        return signers.removeAllSignersRequest(walletId).map { }
    }

    private fun noId() = Result.failure<Unit>(WalletError("The wallet $address has no wallet id."))
}
