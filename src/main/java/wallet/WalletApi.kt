package wallet

import app.rpc.EntropyWalletDetails

/** Creates the user's embedded wallets; each call answers the new wallet's address. */
interface WalletApi {
    suspend fun createAdditionalEthereumWallet(accessToken: String, index: Int, details: EntropyWalletDetails): Result<String>

    suspend fun createAdditionalSolanaWallet(accessToken: String, index: Int, details: EntropyWalletDetails): Result<String>

    suspend fun createEthereumWallet(accessToken: String, solanaAddress: String?): Result<String>

    suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String?): Result<String>
}
