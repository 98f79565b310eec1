/*
 * Creates primary and additional Ethereum and Solana wallets through the web view client and turns
 * its Success or Error results into a Kotlin Result that holds the new address. Every method first
 * checks the connector and, on that branch, returns the failure of connect() before any wallet
 * request is made. Additional wallets go through createAdditionalMfa with a chain name, the
 * entropy id, its verifier and an index. Primary wallets build a request with a fresh id and a
 * 60-second timeout, then pass it through the MFA manager unless the device is offline or no
 * manager is set. Every Error is logged and wrapped in a WalletError that carries only its
 * message.
 */
package wallet

import errors.WalletError
import logging.Logger2
import network.NetworkStatus
import app.lanvira.iframe.CreateEthereumWalletRequestData
import app.lanvira.iframe.CreateSolanaWalletRequestData
import app.lanvira.iframe.LanviraWebView
import app.lanvira.iframe.MfaPromptErrorMapper
import app.rpc.EntropyWalletDetails
import app.wallet.CreateAdditionalWalletResponse
import app.wallet.CreateEthereumWalletResponse
import app.wallet.CreateSolanaWalletResponse
import app.wallet.Error
import app.wallet.LanviraIFrameRequest
import app.wallet.Success
import app.wallet.WalletResult
import app.wallet.WebViewRequestType
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps no mutable state of its own, so the injected client, logger and connector are the only
 * things the four methods share.
 */
class WalletCreator(
    private val walletClient: LanviraWebView,
    private val logger: Logger2,
    private val connectionChecker: app.wallet.WalletConnector
) : WalletApi {

    override suspend fun createAdditionalEthereumWallet(
        accessToken: String,
        index: Int,
        details: EntropyWalletDetails
    ): Result<String> {
        if (connectionChecker.isConnected()) {
            val result = connectionChecker.connect()

            // Fail entro connection
            result.onFailure {
                // onFailure takes an inline lambda, so this return leaves
                // createAdditionalEthereumWallet itself and passes the connection error through
                // unchanged.
                return Result.failure(it)
            }
        }

        // The chain is chosen by the literal "ethereum", and the index is forwarded as given with
        // no range check here.
        return when (val response = walletClient.createAdditionalMfa(accessToken, "ethereum", details.entropyId, details.entropyIdVerifier, index)) {
            is Success -> {
                (response.value as CreateAdditionalWalletResponse).let {
                    logger.info("Newly created ethereum wallet address: ${it.data.address}")
                    Result.success(it.data.address)
                }
            }
            is Error -> {
                logger.error("Error creating additional ethereum wallet: ${response.message}")
                // Only the message is kept, so callers can't tell Error kinds apart by code once
                // it is wrapped.
                Result.failure(WalletError(response.message))
            }
        }
    }

    override suspend fun createAdditionalSolanaWallet(
        accessToken: String,
        index: Int,
        details: EntropyWalletDetails
    ): Result<String> {
        if (connectionChecker.isConnected()) {
            val result = connectionChecker.connect()

            // Fail entro connection
            result.onFailure {
                return Result.failure(it)
            }
        }

        // Same flow as the Ethereum variant, differing only in the chain name and the log text.
        return when (val response = walletClient.createAdditionalMfa(accessToken, "solana", details.entropyId, details.entropyIdVerifier, index)) {
            is Success -> {
                (response.value as CreateAdditionalWalletResponse).let {
                    logger.info("Successfully created additional solana wallet with ${details.entropyIdVerifier}: ${it.data.address}")
                    Result.success(it.data.address)
                }
            }
            is Error -> {
                logger.error("Error creating additional solana wallet: ${response.message}")
                Result.failure(WalletError(response.message))
            }
        }
    }

    /**
     * solanaAddress may be null and is passed into the request data as it is.
     */
    override suspend fun createEthereumWallet(accessToken: String, solanaAddress: String?): Result<String> {
        if (connectionChecker.isConnected()) {
            val result = connectionChecker.connect()

            // Fail entro connection
            result.onFailure {
                return Result.failure(it)
            }
        }

        val requestType = WebViewRequestType.CreateEthereumWallet
        // A new lowercase random UUID is made on each call, so every request gets its own id.
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(),
            requestType,
            CreateEthereumWalletRequestData(
                accessToken,
                solanaAddress
            )
        )
        // Used only as the timeout for sendRequest inside the MFA manager call.
        val timeout = 60.seconds

        // Requests fail fast when offline or when the MFA manager is missing
        val response: WalletResult =
            if (walletClient.networkMonitor.status() is NetworkStatus.Disconnected) {
                Error("device_not_connected", "The device is not connected to the internet.")
            } else {
                // Both a null state holder and a null value lead to the mfa_manager_not_available
                // error.
                val mfaManager = walletClient.mfaManagerState?.value
                if (mfaManager == null) {
                    walletClient.logError("MFA manager not available for $requestType request")
                    Error(
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen."
                    )
                } else {
                    // The manager receives three lambdas: one that sends the request with its
                    // timeout, a predicate from isIgnorableError, and a mapper whose output is
                    // cast to WalletResult and throws if it has another type.
                    mfaManager.send(
                        { walletClient.sendRequest(request, timeout) },
                        { result -> walletClient.isIgnorableError(result) },
                        { error -> MfaPromptErrorMapper.ERROR_MAPPER_1.invoke(error) as WalletResult }
                    )
                }
            }

        return when (response) {
            is Success -> {
                // Ethereum responses carry the new wallet in data.address.
                val address = (response.value as CreateEthereumWalletResponse).data.address
                logger.info("Newly created Ethereum wallet address: $address")
                Result.success(address)
            }
            is Error -> {
                logger.error("Error creating Ethereum wallet: ${response.message}")
                Result.failure(WalletError(response.message))
            }
        }
    }

    /**
     * Mirrors createEthereumWallet with the Solana request type and an optional Ethereum address
     * in the payload.
     */
    override suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String?): Result<String> {
        if (connectionChecker.isConnected()) {
            logger.info("Primary wallet requires connection before creating wallet. Connecting first.")
            val result = connectionChecker.connect()

            // Fail entro connection
            result.onFailure {
                return Result.failure(it)
            }
        }

        val requestType = WebViewRequestType.CreateSolanaWallet
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(),
            requestType,
            CreateSolanaWalletRequestData(
                accessToken,
                ethereumAddress
            )
        )
        val timeout = 60.seconds

        // Requests fail fast when offline or when the MFA manager is missing
        val response: WalletResult =
            if (walletClient.networkMonitor.status() is NetworkStatus.Disconnected) {
                Error("device_not_connected", "The device is not connected to the internet.")
            } else {
                val mfaManager = walletClient.mfaManagerState?.value
                if (mfaManager == null) {
                    walletClient.logError("MFA manager not available for $requestType request")
                    Error(
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen."
                    )
                } else {
                    // The MFA manager gets the same three kinds of lambdas as in the Ethereum
                    // path, here wrapping the Solana request.
                    mfaManager.send(
                        { walletClient.sendRequest(request, timeout) },
                        { result -> walletClient.isIgnorableError(result) },
                        { error -> MfaPromptErrorMapper.ERROR_MAPPER_1.invoke(error) as WalletResult }
                    )
                }
            }

        return when (response) {
            is Success -> {
                // Solana responses carry the new wallet in data.publicKey, not data.address, and
                // that key is returned as the address string.
                val address = (response.value as CreateSolanaWalletResponse).data.publicKey
                logger.info("Newly created Solana wallet address: $address")
                Result.success(address)
            }
            is Error -> {
                logger.error("Error creating Solana wallet: ${response.message}")
                Result.failure(WalletError(response.message))
            }
        }
    }
}
