package auth.siws

import app.rpc.WalletClientType

/**
 * The Sign-In-With-Solana login parameters (SiwsCredential): the SIWS [message] that the wallet
 * [walletAddress] (base58) signed, its [signature], and the wallet client / connector it came through.
 */
data class SiwsParams(
    val message: String,
    val signature: String,
    val walletAddress: String,
    val walletClientType: WalletClientType?,
    val connectorType: String?,
)
