/*
 * Turns wallet RPC calls into typed requests for WalletApiClient and maps the typed replies back
 * into results. Three Solana methods take raw bytes and Base64-encode them for one-shot signing or
 * sign-and-send. fetchSession dispatches an Ethereum JSON-RPC request by method name and returns
 * the signature or hash inside an RpcConfig. Every path follows the same order: validate the
 * input, build the parameter object, require context.walletId, call callRpc with the sessionId,
 * then check the reply's concrete type. Errors come back as Result.failure rather than thrown
 * exceptions, except when callRpc itself throws.
 */
package app.rpc2

import errors.WalletError
import app.rpc.RpcRequestContext
import app.rpc.model.RpcConfig
import app.rpc.RpcRequest
import app.wallet.api.WalletApiClient
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import wallet.ethereum.EthereumPersonalSignParams
import wallet.ethereum.EthereumPersonalSignRequest
import wallet.ethereum.EthereumSecp256k1SignRequest
import wallet.ethereum.EthereumSendTransactionParams
import wallet.ethereum.EthereumSendTransactionRequest
import wallet.ethereum.EthereumSignTransaction
import wallet.ethereum.EthereumSignTransactionRequest
import wallet.ethereum.EthereumSignTypedDataV4
import wallet.ethereum.EthereumSignTypedDataV4Params
import wallet.ethereum.Secp256k1SignParams
import wallet.ethereum.SolanaSignAndSendTransaction
import wallet.ethereum.SolanaSignAndSendTransactionParams
import wallet.ethereum.SolanaSignMessage
import wallet.ethereum.SolanaSignMessageParams
import wallet.ethereum.SolanaSignTransaction
import wallet.ethereum.SolanaSignTransactionParams
import wallet.rpc.Caip2ChainId
import wallet.rpc.Encoding
import wallet.rpc.EthereumSignParams
import wallet.rpc.EthereumTypedDataV4
import wallet.rpc.PersonalSignRpcParams
import wallet.rpc.SendTransactionRpcParams
import wallet.rpc.SignTransactionRpcParams
import wallet.rpc.SignTypedDataV4RpcParams
import wallet.rpc.UnsignedEthereumTransaction
import wallet.rpc.toRpcTransaction
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster
import wallet.solana.SolanaSignAndSendTransactionResponse
import wallet.solana.SolanaSignMessageResponse
import wallet.solana.SolanaSignTransactionResponse
import kotlinx.serialization.KSerializer
import wallet.solana.SolanaMessageParams
import wallet.solana.SolanaSignAndSendParams
import wallet.solana.SolanaTransactionParams

/**
 * Wallet signer service that delegates the actual signing requests to [WalletApiClient].
 */
@OptIn(ExperimentalEncodingApi::class)
class WalletSigner(private val requestClient: WalletApiClient) {
    /**
     * Only decoding of caller-supplied JSON uses this here. ignoreUnknownKeys lets transaction or
     * typed-data JSON carry extra fields without failing the parse.
     */
    val json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true
    }

    /**
     * Signs a Solana transaction without sending it. The bytes are Base64-encoded and wrapped as
     * SolanaSignTransactionParams, and only the returned signedTransaction is kept.
     */
    suspend fun sendRawMessage(
        context: RpcRequestContext,
        sessionId: String,
        messageBytes: ByteArray
    ): Result<SolanaSignTransactionResponse> {
        // Validate transaction
        if (messageBytes.isEmpty()) {
            // The empty-input check runs before the wallet ID check, so an empty array with a
            // missing wallet ID reports this error.
            return Result.failure(WalletError("Solana signTransaction requires a non-empty transaction"))
        }

        // Encode the raw bytes as base64
        val base64MessageData = Base64.Default.encode(messageBytes)

        // Sign transaction via wallet client
        val serializedTransaction = SolanaTransactionParams(base64MessageData)
        val params = SolanaSignTransactionParams(serializedTransaction)
        // The elvis return inside the argument list exits before callRpc runs if walletId is null.
        // getOrElse with a non-local return passes callRpc's own failure through unchanged.
        val response = requestClient.callRpc(params, context.walletId ?: return Result.failure(WalletError("Wallet ID is required")), sessionId).getOrElse { return Result.failure(it) }
        return when (response) {
            is SolanaSignTransaction -> Result.success(SolanaSignTransactionResponse(response.data.signedTransaction))
            else -> Result.failure( WalletError("Unexpected response type for signTransaction"))
        }
    }

    /**
     * Signs arbitrary Solana message bytes, also Base64-encoded, and returns the wallet's
     * signedMessage as the signature field.
     */
    suspend fun sendRawTransaction(
        context: RpcRequestContext,
        sessionId: String,
        messageBytes: ByteArray
    ): Result<SolanaSignMessageResponse> {
        // Validate message
        if (messageBytes.isEmpty()) {
            return Result.failure(WalletError("Solana signMessage requires a non-empty message"))
        }

        // Encode the raw bytes as base64
        val base64MessageData = Base64.Default.encode(messageBytes)

        // Call the wallet API client to perform signing
        val message = SolanaMessageParams(base64MessageData)
        // The wallet ID is resolved after encoding, so a missing ID is only reported for non-empty
        // input.
        val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required"))
        val params = SolanaSignMessageParams(message)
        val response = requestClient.callRpc(
            params,
            walletId,
            sessionId
        ).getOrElse { return Result.failure(it) }
        // A successful call whose reply is any type other than SolanaSignMessage is still turned
        // into a failure.
        return when (response) {
            is SolanaSignMessage -> Result.success(SolanaSignMessageResponse(signature = response.data.signedMessage))
            else -> Result.failure( WalletError("Unexpected response type for signMessage"))
        }
    }

    /**
     * Signs and broadcasts a Solana transaction on the chosen cluster. The encoding and options
     * parameters are accepted but not read by this body.
     */
    suspend fun signWithKey(
        transactionBytes: ByteArray,
        cluster: SolanaCluster,
        context: RpcRequestContext,
        sessionId: String,
        encoding: String,
        options: SendOptions,
    ): Result<SolanaSignAndSendTransactionResponse> {
        // Validate transaction
        if (transactionBytes.isEmpty()) {
            return Result.failure(WalletError("Solana signAndSendTransaction requires a non-empty transaction"))
        }

        // Convert cluster to chain ID
        val chainId = when (cluster) {
            // The exhaustive when maps each SolanaCluster to a fixed CAIP-2 "solana:" chain ID, so
            // adding a cluster value will not compile until it gets an entry here.
            SolanaCluster.Mainnet -> "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
            SolanaCluster.Devnet -> "solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1"
            SolanaCluster.Testnet -> "solana:4uhcVJyU9pJkvQyS88uRDiswHXSCkY3z"
        }

        // Encode the raw bytes as base64
        val base64TransactionData = Base64.Default.encode(transactionBytes)

        // Send transaction via wallet client
        val transaction = SolanaSignAndSendParams(base64TransactionData)
        val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required"))
        val params = SolanaSignAndSendTransactionParams(
            transaction,
            chainId
        )
        // The chain ID travels in the parameters, not as a separate argument, so the wallet and
        // session arguments match those of the other calls.
        val response = requestClient.callRpc(
            params,
            walletId,
            sessionId
        ).getOrElse { return Result.failure(it) }
        // The wallet's hash (the sent transaction's signature) becomes signature, and its signedTransaction becomes transaction.
        return when (response) {
            is SolanaSignAndSendTransaction -> Result.success(
                SolanaSignAndSendTransactionResponse(
                    signature = response.data.hash,
                    transaction = response.data.signedTransaction
                )
            )
            else -> Result.failure(WalletError("Unexpected response type for signAndSendTransaction"))
        }
    }

    /**
     * Despite returning a session-like RpcConfig, this performs an Ethereum signing or sending
     * call chosen by request.method. It echoes the method name with the result string, and each
     * branch's when value becomes the return value.
     */
    suspend fun fetchSession(
        request: RpcRequest,
        context: RpcRequestContext,
        sessionId: String
    ): Result<RpcConfig> {
        // Matching is exact and case-sensitive; any other name, including unsupported variants,
        // falls to the final else failure.
        return when (request.method) {
            "personal_sign" -> {
                // Only the first parameter is read, and any later ones are ignored.
                val messageHex = request.params.firstOrNull()
                    ?: return Result.failure(WalletError("personal_sign requires a message parameter"))

                // Decide encoding based on whether the input looks like hex
                val isHex = messageHex.isHexString()
                // For example, "0xdeadbeef" becomes "deadbeef" sent as HEX, while "hello" is sent
                // unchanged as UTF8. A bare "0x" also counts as hex and sends an empty HEX
                // message.
                val rawMessage = when (isHex) {
                    true -> messageHex.removePrefix("0x")
                    else -> messageHex
                }
                val encoding = when (isHex) {
                    true -> Encoding.HEX
                    false -> Encoding.UTF8
                }

                // Unlike eth_sign and secp256k1_sign, personal_sign sends the message without its
                // 0x prefix and with an explicit encoding.
                val data = PersonalSignRpcParams(
                    rawMessage,
                    encoding
                )

                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required"))
                val params = EthereumPersonalSignParams(data)
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumPersonalSignRequest -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.signature,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            "eth_sign" -> {
                // Exactly two parameters are required. The first, the address, is never read; the
                // wallet is chosen by context.walletId instead.
                if (request.params.size != 2) {
                    return Result.failure(
                        WalletError("eth_sign requires 2 parameters: [address, message]")
                    )
                }

                // The hex check runs first, so a non-hex value of the right length is rejected
                // with the hex message rather than the length message.
                val messageHex = request.params[1]
                if (!messageHex.isHexString()) {
                    return Result.failure(
                        WalletError(
                            "eth_sign requires a hex-encoded message parameter, got: $messageHex",
                            false
                        )
                    )
                }

                // eth_sign signs a 32-byte hash directly
                val hash32 = messageHex
                // For example, "0x" followed by 64 hex digits passes, while a 20-byte
                // address-sized value of 42 characters fails here.
                if (hash32.length != 66) { // "0x" + 32 bytes * 2 hex chars
                    return Result.failure(
                        WalletError(
                            "eth_sign message parameter must be a 32-byte hex string (66 chars with 0x prefix), got length ${hash32.length}",
                            false
                        )
                    )
                }

                // The full string, including its 0x prefix, is sent to the same secp256k1 signing
                // call used by secp256k1_sign.
                val signParams = EthereumSignParams(messageHex)
                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required for eth_sign"))
                val params = Secp256k1SignParams(signParams)
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumSecp256k1SignRequest -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.signature,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            "secp256k1_sign" -> {
                // Unlike eth_sign, this takes the hash as the first parameter and checks only the
                // hex format, not the length, so hashes of any even or odd length reach the
                // wallet.
                val hash = request.params.firstOrNull()
                    ?: return Result.failure(WalletError("secp256k1_sign requires a hash parameter"))

                if (!hash.isHexString()) {
                    return Result.failure(
                        WalletError(
                            "secp256k1_sign requires a hex-encoded hash parameter, got: $hash",
                            false
                        )
                    )
                }

                // The prefix is kept here as well, so both raw-hash methods produce identical
                // requests for the same hash.
                val signParams = EthereumSignParams(hash)
                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required"))
                val params = Secp256k1SignParams(signParams)
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumSecp256k1SignRequest -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.signature,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            "eth_signTransaction" -> {
                // The parameter is a JSON string holding the transaction object, not a parsed
                // object, which is why it is decoded explicitly below.
                val txJson = request.params.firstOrNull()
                    ?: return Result.failure(WalletError("eth_signTransaction requires the transaction JSON string as its first parameter"))

                // Malformed JSON produces a Result.failure here, like the typed-data branch.
                val unsignedTx = try {
                    // The cast only restates the serializer's type for decodeFromString. Any parse
                    // or missing-field exception is caught and its message is embedded in the
                    // failure.
                    json.decodeFromString(UnsignedEthereumTransaction.Companion.serializer() as KSerializer<UnsignedEthereumTransaction>, txJson)
                } catch (e: Exception) {
                    return Result.failure(WalletError("Failed to parse transaction JSON for eth_signTransaction: ${e.message}"))
                }
                // The wallet request carries the converted RPC form, and its signedTransaction
                // string is returned without broadcasting.
                val rpcTx = unsignedTx.toRpcTransaction()

                val params = EthereumSignTransaction(SignTransactionRpcParams(rpcTx))
                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required for eth_signTransaction"))
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumSignTransactionRequest -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.signedTransaction,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            "eth_signTypedData_v4" -> {
                // Unlike personal_sign, which ignores extra parameters, this requires exactly two;
                // a third parameter is rejected even if the typed data is valid.
                if (request.params.size != 2) {
                    return Result.failure(
                        WalletError("eth_signTypedData_v4 requires only address and typedData JSON string parameters")
                    )
                }

                // The first parameter, the address, is not checked against the wallet; only the
                // typed-data JSON at index 1 is used.
                val typedDataJson = request.params[1]

                // Parse the JSON strings into proper objects
                val typedData = try {
                    // A failed parse returns early, so the wallet ID check below is reached only
                    // with valid typed data.
                    json.decodeFromString(EthereumTypedDataV4.Companion.serializer() as KSerializer<EthereumTypedDataV4>, typedDataJson)
                } catch (e: Exception) {
                    return Result.failure(WalletError("Failed to parse typedData JSON for eth_signTypedData_v4: ${e.message}"))
                }

                val typedDataParams = SignTypedDataV4RpcParams(typedData)
                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required for eth_signTypedData_v4"))
                val params = EthereumSignTypedDataV4Params(typedDataParams)
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumSignTypedDataV4 -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.signature,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            "eth_sendTransaction" -> {
                // Parsing happens before the chain and wallet checks, so malformed JSON is
                // reported first.
                val txJson = request.params.firstOrNull()
                    ?: return Result.failure(WalletError("eth_sendTransaction requires the transaction JSON string as its first parameter"))

                // Malformed JSON returns a failure here.
                val unsignedTx = try {
                    json.decodeFromString(UnsignedEthereumTransaction.Companion.serializer() as KSerializer<UnsignedEthereumTransaction>, txJson)
                } catch (e: Exception) {
                    return Result.failure(WalletError("Failed to parse transaction JSON for eth_sendTransaction: ${e.message}"))
                }
                // The chain ID resolved below takes the transaction's chainId as hex. For example,
                // "0x89" strips to "89" and parses base 16 to 137, giving eip155:137. If that
                // value is absent or not valid hex such as "0xzz", it falls back to the context's
                // chainId parsed as decimal, for example "1". Failure occurs only when both are
                // unusable.
                val rpcTx = unsignedTx.toRpcTransaction()
                // Prefer the transaction's hex chain ID, fall back to the decimal one from the context
                val chainId = unsignedTx.chainId?.value?.let { if (it.startsWith("0x")) it.substring(2) else it }
                    ?.toIntOrNull(16)
                    ?: context.chainId?.toIntOrNull()
                    ?: return Result.failure(WalletError("Chain ID is required for eth_sendTransaction"))

                // The chain ID is sent as CAIP-2 "eip155:<decimal>" (Caip2ChainId(String, int) adds the
                // namespace), for example "eip155:137"; the wallet API's caip2 pattern needs it.
                val params = EthereumSendTransactionParams(
                    SendTransactionRpcParams(rpcTx),
                    Caip2ChainId(chainId.toString(), 0)
                )
                // The wallet ID is checked after the chain ID, so a request with neither reports
                // the missing chain first.
                val walletId = context.walletId ?: return Result.failure(WalletError("Wallet ID is required for eth_sendTransaction"))
                // Unlike eth_signTransaction, the reply here is a transaction hash, meaning the
                // wallet is expected to broadcast the transaction.
                val response = requestClient.callRpc(params, walletId, sessionId).getOrElse { return Result.failure(it) }
                val method = request.method
                when (response) {
                    is EthereumSendTransactionRequest -> Result.success(RpcConfig(
                        method = method,
                        result = response.data.hash,
                    ))
                    else -> Result.failure(WalletError("Unexpected response type for $method"))
                }
            }
            else -> Result.failure(WalletError("Unsupported Ethereum RPC method: ${request.method}"))
        }
    }

    /**
     * Checks if a string is a valid hex string.
     * A valid hex string starts with "0x" and contains only hex characters (0-9, a-f, A-F).
     */
    private fun String.isHexString(): Boolean {
        // Only a lowercase "0x" prefix is accepted; "0X1f" returns false.
        if (!startsWith("0x")) return false
        val hex = substring(2)
        // all on an empty string is true, so "0x" alone passes. Digit count is not checked here;
        // callers that need a fixed size, as eth_sign does, check the length themselves.
        return hex.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }
    }
}
