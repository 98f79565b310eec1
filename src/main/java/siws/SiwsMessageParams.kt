package siws

/** What a Sign-In-With-Solana message is made of besides the server's nonce (SiweAuthService.generateSiwsMessage). */
data class SiwsMessageParams(
    val appDomain: String,
    val appUri: String,
    val walletAddress: String,
)
