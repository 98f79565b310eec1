package wallet.solana

import app.rpc.WalletHandle
import app.rpc.WalletType
import wallet.signers.SignerManager

/** An embedded Solana wallet of the signed-in user; [signer] signs messages with it. */
class SolanaWallet(
    address: String,
    id: String?,
    signers: SignerManager,
    walletType: WalletType,
    val signer: Signer,
) : WalletHandle(address, id, signers, walletType) {
    /** Signs a message (the plugin's Solana signMessage): the Base64 signature. */
    fun interface Signer {
        suspend fun sign(message: String): Result<String>
    }
}
