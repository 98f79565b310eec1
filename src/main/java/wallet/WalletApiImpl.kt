/*
 * Implements WalletApi by passing each wallet creation to WalletApiClient.executeWalletCall, with
 * a WalletCreateRequest for the target chain and the caller's access token. The response is mapped
 * to its address and logged on success. A failed call comes back as the same failed Result, with
 * no log line.
 */
package wallet

import logging.Logger2
import app.rpc.ChainType
import app.rpc.EntropyWalletDetails
import app.wallet.api.WalletApiClient
import app.wallet.api.crud.WalletCreateRequest

class WalletApiImpl(
    private val walletService: WalletApiClient,
    private val logger: Logger2
) : WalletApi {

    override suspend fun createAdditionalEthereumWallet(accessToken: String, index: Int, details: EntropyWalletDetails): Result<String> {
        // map turns a successful response into its address string, while a failed Result keeps its
        // exception and skips both map and the log. onSuccess returns the Result it was called on,
        // so the logged address is exactly what the caller receives.
        val result = walletService.executeWalletCall(WalletCreateRequest(ChainType.Ethereum), accessToken).map { it.address }
        return result.onSuccess { address ->
            logger.info("Wallet API: Successfully created Ethereum wallet with address: $address.")
        }
    }

    override suspend fun createAdditionalSolanaWallet(accessToken: String, index: Int, details: EntropyWalletDetails): Result<String> {
        val result = walletService.executeWalletCall(WalletCreateRequest(ChainType.Solana), accessToken).map { it.address }
        return result.onSuccess { address ->
            logger.info("Wallet API: Successfully created Solana wallet with address: $address.")
        }
    }

    override suspend fun createEthereumWallet(accessToken: String, solanaAddress: String?): Result<String> {
        val result = walletService.executeWalletCall(WalletCreateRequest(ChainType.Ethereum), accessToken).map { it.address }
        return result.onSuccess { address ->
            logger.info("Wallet API: Successfully created Ethereum wallet with address: $address.")
        }
    }

    override suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String?): Result<String> {
        val result = walletService.executeWalletCall(WalletCreateRequest(ChainType.Solana), accessToken).map { it.address }
        return result.onSuccess { address ->
            logger.info("Wallet API: Successfully created Solana wallet with address: $address.")
        }
    }
}
