package wallet.solana

/** The result of a Solana signAndSendTransaction: the transaction's signature (the hash it was sent under) and the signed transaction. */
data class SolanaSignAndSendTransactionResponse(val signature: String, val transaction: String)
