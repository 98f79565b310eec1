package wallet.solana

/** The result of a Solana signAndSendTransaction: the signed transaction and the transaction's hash. */
data class SolanaSignAndSendTransactionResponse(val signature: String, val transaction: String)
