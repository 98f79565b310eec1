package wallet.solana

import app.auth.flow.MfaRepository
import app.rpc.WalletHandle

/** An embedded Solana wallet of the signed-in user; [signer] signs messages with it. */
class SolanaWallet(
    address: String,
    id: String?,
    signers: MfaRepository,
    val signer: Signer,
) : WalletHandle(address, id, signers) {
    /** Signs a message (the plugin's Solana signMessage): the Base64 signature. */
    fun interface Signer {
        suspend fun sign(message: String): Result<String>
    }
}
