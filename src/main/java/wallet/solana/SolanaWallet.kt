package wallet.solana

import app.rpc.WalletHandle
import app.rpc.WalletType
import wallet.signers.SignerManager

/**
 * An embedded Solana wallet of the signed-in user: [signer] signs messages with it, [transactionSigner]
 * signs serialized transactions (the wallet mode's sendRawMessage) and [transactionSender] signs and
 * broadcasts them (the mode's signWithKey).
 */
class SolanaWallet(
    address: String,
    id: String?,
    signers: SignerManager,
    walletType: WalletType,
    val signer: Signer,
    private val transactionSigner: suspend (ByteArray) -> Result<SolanaSignTransactionResponse>,
    private val transactionSender: suspend (ByteArray, SolanaCluster, SendOptions) -> Result<SolanaSignAndSendTransactionResponse>,
) : WalletHandle(address, id, signers, walletType) {
    /** Signs a message (the plugin's Solana signMessage): the Base64 signature. */
    fun interface Signer {
        suspend fun sign(message: String): Result<String>
    }

    /** Signs a message (its UTF-8 bytes): the Base64 signature. */
    suspend fun signMessage(message: String): Result<String> = signer.sign(message)

    /** Signs a serialized transaction (wire format): the signed transaction, Base64. */
    suspend fun signTransaction(transaction: ByteArray): Result<String> = transactionSigner(transaction).map { it.signedTransaction }

    /** The wallet's address (base58 public key). */
    suspend fun getAddress(): Result<String> = Result.success(address)

    /** Signs a serialized transaction and broadcasts it to [cluster]. */
    suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        options: SendOptions = SendOptions(null, null, null, null),
    ): Result<SolanaSignAndSendTransactionResponse> = transactionSender(transaction, cluster, options)
}
