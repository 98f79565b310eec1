package wallet.solana

/** The result of a Solana signMessage: the signature (Base64). */
data class SolanaSignMessageResponse(val signature: String)
