package app.rpc

import app.rpc.model.RpcConfig
import errors.WalletError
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
    /** Its Ethereum JSON-RPC provider: requests go through the wallet mode's RPC service (LanviraUser). */
    val provider: Provider = Provider { Result.failure(WalletError("$address is not an Ethereum wallet.")) },
) {
    /** An EIP-1193-like provider: request(RpcRequest(method, params)) answers the method and its result. */
    fun interface Provider {
        suspend fun request(request: RpcRequest): Result<RpcConfig>
    }

    /** Removes the additional signer [signerId] from this wallet (the plugin's removeSigner). */
    suspend fun createWallet(signerId: String): Result<Unit> = signers.removeSigner(this, signerId)

    /** Removes every additional signer of this wallet. */
    suspend fun removeAllSigners(): Result<Unit> = signers.removeAllSigners(this)
}
