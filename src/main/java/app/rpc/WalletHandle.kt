package app.rpc

import wallet.signers.SignerManager

/**
 * An embedded wallet of the signed-in user: its address and wallet id, and the changes to its
 * additional signers, made through the SDK's SignerManager (AppComponent.signerManager), which
 * takes them for a TEE (server) wallet only and reloads the user after each.
 */
open class WalletHandle(
    val address: String,
    val id: String?,
    private val signers: SignerManager,
    /** TEE for a wallet recovered server-side ("lanvira-v2"), else OnDevice (the account's walletType). */
    val walletType: WalletType,
) {
    /** Removes the additional signer [signerId] from this wallet (the plugin's removeSigner). */
    suspend fun createWallet(signerId: String): Result<Unit> = signers.removeSigner(this, signerId)

    /** Removes every additional signer of this wallet. */
    suspend fun removeAllSigners(): Result<Unit> = signers.removeAllSigners(this)
}
