/*
 * Each public call builds its JSON-RPC params and hands them, with a node URL, to rpc: the
 * clusterRpcUrl setting when present, else the cluster's own URL for sends and Mainnet's for
 * reads. rpc wraps the params in a request and calls call, then turns the answer's "error" or
 * "result" member into a Result. call checks connectivity, posts the request through the shared
 * NetworkClient and maps each outcome to a NetworkResult and then to a Result. The one json
 * instance both encodes requests and decodes answers and error bodies.
 */
package app.transactions

import app.network.DefaultRequestOptions
import app.network.GenericError
import app.network.HttpError
import app.network.LanviraHttpErrorResponse
import app.network.NetworkClient
import app.network.NetworkResult
import app.network.NoNetworkError
import app.network.SerializationError
import app.network.Success
import app.network.toResult
import errors.WalletError
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import java.util.UUID
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import logging.Logger2
import network.NetworkStatus
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster
import wallet.solana.SolanaRpcError
import wallet.solana.SolanaRpcErrorSerializer
import wallet.solana.SolanaRpcRequest
import wallet.solana.SolanaRpcRequestSerializer

/**
 * Broadcasts signed Solana transactions: JSON-RPC `sendTransaction` to the cluster's node over the
 * SDK's NetworkClient (the sender that SolanaWalletAdapter.signWithKey hands a signed transaction to);
 * it also reads a balance (`getBalance`) and the latest blockhash (`getLatestBlockhash`) there, at the
 * node setting, else Mainnet's.
 */
class TransactionSender @JvmOverloads constructor(
    private val client: NetworkClient,
    private val logger: Logger2,
    /** Setting: when set, the node every cluster's calls go to (a run points it at its node). */
    private val clusterRpcUrl: String? = null,
) {
    /**
     * With ignoreUnknownKeys, node answers and API error bodies that carry fields the serializers
     * don't declare still decode instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Sends a signed transaction (base64); answers the transaction's signature, as the node reports it. */
    suspend fun sendTransaction(
        signedTransaction: String,
        cluster: SolanaCluster,
        walletId: String,
        options: SendOptions,
    ): Result<String> {
        // Only the options that are set go into the config; for example, skipPreflight = true with
        // the rest null gives {"encoding":"base64","skipPreflight":true}. The encoding tells the
        // node the transaction string is base64.
        val config = buildJsonObject {
            put("encoding", "base64")
            options.skipPreflight?.let { put("skipPreflight", it) }
            options.preflightCommitment?.let { put("preflightCommitment", it) }
            options.maxRetries?.let { put("maxRetries", it) }
            options.minContextSlot?.let { put("minContextSlot", it) }
        }
        logger.debug("Sending transaction of wallet $walletId to $cluster")
        // The params are positional, [signedTransaction, config], and the node's result is read as
        // a JSON string holding the signature.
        return rpc(clusterRpcUrl ?: cluster.rpcUrl, "sendTransaction", buildJsonArray { add(JsonPrimitive(signedTransaction)); add(config) })
            .map { it.jsonPrimitive.content }
    }

    /** The balance of [address] (base58) in lamports, as the node reports it. */
    suspend fun getBalance(address: String): Result<Long> =
        rpc(clusterRpcUrl ?: SolanaCluster.Mainnet.rpcUrl, "getBalance", buildJsonArray { add(JsonPrimitive(address)) })
            .mapCatching { it.jsonObject.getValue("value").jsonPrimitive.long }

    /** The node's latest blockhash (base58), at [commitment] when given. */
    suspend fun getLatestBlockhash(commitment: String? = null): Result<String> =
        rpc(clusterRpcUrl ?: SolanaCluster.Mainnet.rpcUrl, "getLatestBlockhash", buildJsonArray { commitment?.let { add(buildJsonObject { put("commitment", it) }) } })
            .mapCatching { it.jsonObject.getValue("value").jsonObject.getValue("blockhash").jsonPrimitive.content }

    /** One JSON-RPC call: its result, or the node's error as a WalletError. */
    private suspend fun rpc(url: String, method: String, params: JsonArray): Result<JsonElement> {
        // Each call gets a fresh random id and the JSON-RPC version "2.0".
        val request = SolanaRpcRequest(method, params, UUID.randomUUID().toString(), "2.0")
        // A transport failure returns at once, carrying the error from call unchanged.
        val answer = call(url, request).getOrElse { return Result.failure(it) }
        // An "error" member that is JSON null counts as absent, so an answer such as {"result": …,
        // "error": null} goes on to its result.
        answer["error"]?.takeIf { it !is JsonNull }?.let {
            val error = json.decodeFromJsonElement(SolanaRpcErrorSerializer.INSTANCE, it) as SolanaRpcError
            logger.error("$method failed: ${error.code} ${error.message}")
            return Result.failure(WalletError("RPC error: ${error.message}", false))
        }
        // A missing or null "result" fails as well, so a success always holds a non-null JSON
        // element.
        return answer["result"]?.takeIf { it !is JsonNull }?.let { Result.success(it) }
            ?: Result.failure(WalletError("RPC response missing result", false))
    }

    /** One JSON-RPC POST, its outcome mapped as the SDK's other calls map theirs. */
    private suspend fun call(url: String, request: SolanaRpcRequest): Result<JsonObject> {
        // When the monitor reports Disconnected, no request is made and the outcome is
        // NoNetworkError.
        val networkResult: NetworkResult<*> = if (client.statusProvider.status() is NetworkStatus.Disconnected) {
            NoNetworkError.INSTANCE
        } else {
            try {
                val response = client.httpClientProvider.httpClient.post(url) {
                    // authorize adds the Origin header and any held MFA token. It adds a bearer
                    // token only for an Authorization or MfaAuthorization, so whether one goes
                    // along depends on what DefaultRequestOptions is.
                    client.authorize(this, DefaultRequestOptions)
                    setBody(TextContent(json.encodeToString(SolanaRpcRequestSerializer.INSTANCE, request), ContentType.Application.Json))
                }
                // A body that is not a JSON object becomes a GenericError, not a failure of the
                // call itself.
                runCatching { json.parseToJsonElement(response.bodyAsText()).jsonObject }.fold(
                    onSuccess = { Success(it) },
                    onFailure = { GenericError("The was an issue decoding the network response.", it) },
                )
            } catch (e: ResponseException) {
                // The error body is decoded as the API's error shape where possible, else null.
                // The message then falls back to "Something went wrong" and the status code is
                // kept.
                val errorResponse = runCatching {
                    json.decodeFromString(LanviraHttpErrorResponse.Companion.serializer(), e.response.bodyAsText()) as LanviraHttpErrorResponse
                }.getOrNull()
                HttpError(e.response.status.value, errorResponse, e, errorResponse?.error ?: "Something went wrong")
            } catch (e: SerializationException) {
                SerializationError("Something went wrong while serializing the response", e)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stays cancelled. The catch
                // must come before the catch for Exception, which would otherwise turn it into a
                // GenericError.
                throw e
            } catch (e: Exception) {
                GenericError("Something went wrong", e)
            }
        }
        // The cast holds because each Success built above wraps a JsonObject.
        @Suppress("UNCHECKED_CAST")
        return (networkResult as NetworkResult<JsonObject>).toResult()
    }
}
