/*
 * Signs Solana transactions and messages through an embedded wallet reached over a web-view RPC
 * client, broadcasts signed transactions, and forwards generic wallet RPC calls. Each method
 * connects the embedded wallet through the connector and uses the access token returned by that
 * connection. Transaction signing pulls the message bytes out of the serialized transaction, has
 * the wallet sign them with a sign-message RPC, then has the serializer rebuild a signed
 * transaction. signWithKey chains that signing into a broadcast through the transaction sender.
 * fetchSession wraps a method and its params in a request with a fresh id and routes it through
 * the MFA manager with a 30 second timeout.
 */
package app.wallet

import app.bridge.ChannelHandler
import errors.WalletError
import logging.Logger2
import network.NetworkStatus.Disconnected as NetworkUnavailable
import app.lanvira.iframe.LanviraWebView
import app.lanvira.iframe.RpcRequestData as WalletRpcPayload
import wallet.WalletRequestParams as RpcRequest
import app.rpc2.EthereumRpcRequestBody
import app.rpc2.WalletRpcService
import app.transactions.TransactionSender
import app.rpc.RpcRequest as WalletRpcCall
import app.rpc.model.RpcConfig as WalletRpcResponseDataResponse
import app.lanvira.iframe.MfaPromptErrorMapper
import app.wallet.Error as RequestError
import app.wallet.LanviraIFrameRequest as RpcRequestInfo
import app.wallet.WebViewRequestType as RequestType
import java.util.UUID
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Duration.Companion.seconds
import wallet.solana.SolanaCluster.Devnet
import wallet.solana.SolanaCluster.Mainnet as MainnetBeta
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster
import wallet.solana.SolanaSignAndSendTransactionResponse as SolanaSendTransactionResponse
import wallet.solana.SolanaSignMessageResponse
import wallet.solana.SolanaSignTransactionResponse
import wallet.solana.SolanaCluster.Testnet

/**
 * The opt-in is required because the kotlin.io.encoding Base64 used for signatures and signed
 * transactions is marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
internal class SolanaWalletAdapter(
    private val signer: WalletConnector,
    private val rpcClient: LanviraWebView,
    private val logger: Logger2,
    private val serializer: ChannelHandler,
    private val transactionSender: TransactionSender
) : WalletRpcService {

    /**
     * Signs through sendRawMessage and then broadcasts the signed transaction it returns; if
     * signing fails, that failure is returned unchanged and nothing is sent to the cluster.
     */
    override suspend fun signWithKey(
        bytes: ByteArray,
        cluster: SolanaCluster,
        request: RpcRequest,
        accessToken: String,
        walletId: String,
        options: SendOptions
    ): Result<SolanaSendTransactionResponse> {
        val signResponse = sendRawMessage(request, accessToken, bytes).getOrElse {
            return Result.failure(it)
        }

        logger.debug("Broadcasting signed transaction to cluster: $cluster")
        val signatureResult =
            transactionSender.sendTransaction(signResponse.signedTransaction, cluster, walletId, options);

        // Only a successful broadcast is wrapped. The when has to cover every cluster because it
        // is used as an expression, and it pairs each cluster with a fixed identifier string in
        // the response.
        return signatureResult.map { signature ->
            val clusterId = when (cluster) {
                MainnetBeta -> "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
                Devnet -> "solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1"
                Testnet -> "solana:4uhcVJyU9pJkvQyS88uRDiswHXSCkY3z"
            };
            SolanaSendTransactionResponse(signature, clusterId)
        }
    }

    override suspend fun sendRawMessage(
        request: RpcRequest,
        accessToken: String,
        bytes: ByteArray
    ): Result<SolanaSignTransactionResponse> {
        logger.debug("On-device wallet signTransaction - using signMessage workaround")

        // Step 1: Connect the embedded wallet
        val embeddedWallet = signer.connectEmbeddedWallet().getOrElse {
            // Because getOrElse is inline, this return leaves sendRawMessage itself, so no
            // extraction or RPC happens when the wallet cannot connect.
            return Result.failure(it)
        }

        // Any exception thrown after the wallet connects, including a Base64.decode of a malformed
        // signature, is logged and turned into a WalletError whose flag is false.
        return try {
            // Step 2: Extract the message from the serialized transaction
            if (bytes.isEmpty()) {
                // The empty check returns from inside the try, before any message extraction or
                // RPC takes place.
                return Result.failure(WalletError("Invalid transaction: empty transaction data", false))
            }
            // If extraction fails, the sign RPC is never sent, and the failure passes through the
            // step 4 fold unchanged.
            val signMessageResponse: Result<SolanaSignMessageResponse> = serializer.extractMessage(bytes).fold(
                onSuccess = { message ->
                    logger.debug("Signing transaction message (${message.size} bytes) with signMessage RPC")

                    // Step 3: Sign the message via the wallet iframe RPC
                    rpcClient.sendRpc(request, embeddedWallet.accessToken, message).map { SolanaSignMessageResponse(it.signature) }
                },
                onFailure = { Result.failure(it) }
            )

            // Step 4: Attach the returned signature to the original transaction
            val signedTransaction: Result<ByteArray> = signMessageResponse.fold(
                onSuccess = { response ->
                    val signature = Base64.decode(response.signature)
                    serializer.extractMessage(bytes).fold(
                        onSuccess = { message ->
                            serializer.assembleSignedTransaction(signature, message, bytes)
                        },
                        onFailure = { Result.failure(it) }
                    )
                },
                onFailure = { Result.failure(it) }
            )

            // The signed bytes are returned in standard padded Base64. For example, a 300-byte
            // transaction encodes to 400 characters.
            signedTransaction.map { signedBytes ->
                val encoded = Base64.encode(signedBytes)
                logger.debug("Successfully built signed transaction (${signedBytes.size} bytes)")
                SolanaSignTransactionResponse(encoded)
            }
        } catch (e: Exception) {
            // The exception message is placed in both the log line and the returned error.
            logger.error("Unexpected error in signTransaction: ${e.message}")
            Result.failure(WalletError("Failed to process transaction: ${e.message}", false))
        }
    }

    override suspend fun fetchSession(
        call: WalletRpcCall,
        request: RpcRequest,
        accessToken: String
    ): Result<WalletRpcResponseDataResponse> {
        // Only the access token from this connection goes into the request payload.
        val authenticatedState = signer.connectEmbeddedWallet().getOrElse {
            return Result.failure(it)
        }

        // A random UUID gives each request its own id. Lowercasing keeps the hex digits in a
        // single case.
        val id = UUID.randomUUID().toString().lowercase()
        val requestType = RequestType.Rpc
        val rpcRequestInfo = RpcRequestInfo(
            id,
            requestType,
            WalletRpcPayload(
                authenticatedState.accessToken,
                request,
                EthereumRpcRequestBody(
                    call.method,
                    call.params
                )
            )
        )
        // The timeout applies only to sendRequest inside the first lambda passed to the MFA
        // manager.
        val timeout = 30.seconds

        // Fails fast when offline or without an MFA manager, otherwise sends the request through the MFA manager
        val responseResult: WalletResult =
            if (rpcClient.networkMonitor.status() is NetworkUnavailable) {
                // When offline, the error is produced at once and neither the MFA manager nor the
                // web view is contacted.
                RequestError("device_not_connected", "The device is not connected to the internet.")
            } else {
                // The value is null either when the state holder is null or when it holds no
                // manager. Both cases lead to the not-available error below.
                val mfaManager = rpcClient.mfaManagerState?.value
                if (mfaManager == null) {
                    rpcClient.logError("MFA manager not available for $requestType request")
                    RequestError(
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen."
                    )
                } else {
                    // The first lambda sends the request with the 30 second timeout; the second
                    // tells a reply that asks for MFA; the third answers a failed MFA prompt.
                    mfaManager.send(
                        { rpcClient.sendRequest(rpcRequestInfo, timeout) },
                        { rpcClient.isIgnorableError(it) },
                        { MfaPromptErrorMapper.ERROR_MAPPER_0.invoke(it) as WalletResult }
                    )
                }
            }

        // WalletResult is matched on exactly two cases. A success value is cast to
        // WalletRpcResponse, and the method and data of its data.response are copied into the
        // returned config.
        return when (responseResult) {
            is Success -> {
                logger.debug("Wallet RPC response: ${(responseResult.value as WalletRpcResponse<*>).data}")
                val result = (responseResult.value as WalletRpcResponse<*>).data.response
                Result.success(
                    WalletRpcResponseDataResponse(
                        result.method,
                        result.data
                    )
                )
            }

            is RequestError -> {
                // RPC errors from this path are wrapped with the flag set to true, whereas the
                // signing paths use false.
                logger.error("Error sending rpc request: ${responseResult.message}")
                Result.failure(
                    WalletError(
                        responseResult.message,
                        true
                    )
                )
            }
        }
    }

    override suspend fun sendRawTransaction(
        request: RpcRequest,
        accessToken: String,
        bytes: ByteArray
    ): Result<SolanaSignMessageResponse> {

        // Validation comes before connecting, so an empty message never triggers a wallet
        // connection.
        if (bytes.isEmpty()) {
            return Result.failure(WalletError("Solana signMessage requires a non-empty message", false))
        }

        val embeddedWallet = signer.connectEmbeddedWallet().getOrElse {
            return Result.failure(it)
        }

        // Unlike sendRawMessage, the bytes go to the sign RPC as they are, with no message
        // extraction and no rebuilding afterwards.
        val signMessageResponse = rpcClient.sendRpc(
            rpcRequest = request,
            accessToken = embeddedWallet.accessToken,
            payload = bytes,
        ).map { SolanaSignMessageResponse(it.signature) };

        // Exactly one of this block and the next runs, depending on whether the Result succeeded.
        // Both only log.
        signMessageResponse.getOrNull()?.let { response ->
            logger.debug("Solana sign message RPC response: ${response.signature})");
        }

        signMessageResponse.exceptionOrNull()?.let { error ->
            logger.error("Error sending Solana sign message RPC request: ${error.message}")
        }

        // The Result is returned exactly as the RPC produced it, whether it succeeded or failed.
        return signMessageResponse;
    }
}
