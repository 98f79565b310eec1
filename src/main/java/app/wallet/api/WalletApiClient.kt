/*
 * Sends authenticated wallet requests (create, fetch, RPC and update) through a shared Ktor client
 * and turns every outcome into a Kotlin Result. Each call first checks connectivity and returns
 * NoNetworkError without sending anything when disconnected. Otherwise it attaches authorization
 * built from the access token, sends the request and decodes the body, mapping failures to
 * HttpError, SerializationError or GenericError. The RPC and update calls first encode a
 * WalletApiPayload, sign it with the engine and send the signature as a header. A signing failure
 * ends the call before the connectivity check runs.
 */
package app.wallet.api

import app.crypto.hpke.RpcController
import app.network.Authorization
import app.network.LanviraHttpErrorResponse
import app.network.GenericError
import app.network.HttpError
import app.network.NetworkConfig
import app.network.NetworkClient
import app.network.NetworkResult
import app.network.NoNetworkError
import network.NetworkStatus
import app.network.SerializationError
import app.network.Success
import app.network.toResult
import app.wallet.api.crud.WalletApiResponse
import app.wallet.api.crud.WalletCreateRequest
import app.wallet.api.crud.WalletUpdateRequest
import wallet.ethereum.EthereumParams
import wallet.ethereum.EthereumRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.resources.href
import kotlinx.serialization.KSerializer
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.serializer
import java.util.Collections

/**
 * Holds no mutable state; every method reads the same collaborators. The client supplies the
 * status provider, the HTTP client and request authorization. The engine signs encoded payloads.
 * appId and config.baseUrl are copied into the signed payload, and sessionStore turns that payload
 * into what the engine signs.
 */
class WalletApiClient(
    private val client: NetworkClient,
    private val engine: RpcController,
    private val appId: String,
    private val config: NetworkConfig,
    private val sessionStore: PayloadEncoder
) {

    /**
     * POSTs the create request as JSON to the collection resource. Unlike the update and RPC calls
     * it builds no payload and sends no signature header.
     */
    suspend fun executeWalletCall(
        request: WalletCreateRequest,
        accessToken: String,
    ): Result<WalletApiResponse> {
        val authorization = Authorization(accessToken)

        // Only the Disconnected status short-circuits. Every other status falls through and
        // attempts the request, so an unknown or degraded state still goes to the network.
        val networkResponse = when (client.statusProvider.status()) {
            is NetworkStatus.Disconnected -> NoNetworkError.INSTANCE
            else -> {
                val httpClient = client.httpClientProvider.httpClient
                try {
                    // Uses the Resources plugin's typed post, so the URL comes from
                    // WalletsResource instead of a hand-built string.
                    val response = httpClient.post(WalletsResource) {
                        client.authorize(this, authorization)
                        contentType(ContentType.Application.Json)
                        setBody(request)
                    }

                    // A body that fails to decode becomes a GenericError rather than a
                    // SerializationError, because runCatching captures the exception before the
                    // catch clauses below can see it.
                    runCatching { response.body<WalletApiResponse>() }.fold(
                        onSuccess = { Success(it) },
                        onFailure = { serializationError ->
                            GenericError(
                                "The was an issue decoding the network response.",
                                serializationError,
                            )
                        }
                    )
                } catch (throwable: ResponseException) {
                    // Decoding the error body is best effort. If it fails, errorResponse is null
                    // and the message falls back to the generic text. The status code, for example
                    // 404, is always taken from the response itself.
                    val errorResponse = runCatching {
                        throwable.response.body<LanviraHttpErrorResponse?>()
                    }.getOrNull()
                    HttpError(
                        throwable.response.status.value,
                        errorResponse,
                        throwable,
                        errorResponse?.error ?: "Something went wrong",
                    )
                } catch (throwable: SerializationException) {
                    // Only serialization exceptions raised while building or sending the request
                    // reach this clause, since response decoding is already wrapped by
                    // runCatching.
                    SerializationError("Something went wrong while serializing the response", throwable)
                } catch (throwable: CancellationException) {
                    // Must stay ahead of the Exception clause. Otherwise cancellation would be
                    // turned into a GenericError value and the caller's coroutine would not see
                    // it.
                    throw throwable
                } catch (throwable: Exception) {
                    GenericError("Something went wrong", throwable)
                }
            }
        }
        // Every branch above yields a value instead of throwing, except cancellation and exceptions
        // that are not Exception subclasses.
        return (networkResponse as NetworkResult<WalletApiResponse>).toResult()
    }

    /**
     * Fetches one wallet by id with a GET that has no body and no signature. Errors are mapped
     * exactly as in the create call.
     */
    suspend fun sendWalletRequest(
        id: String,
        accessToken: String
    ): Result<WalletApiResponse> {
        val resource = WalletResource(id)
        val authorization = Authorization(accessToken)

        val networkResponse = when (client.statusProvider.status()) {
            is NetworkStatus.Disconnected -> NoNetworkError.INSTANCE
            else -> {
                val httpClient = client.httpClientProvider.httpClient
                try {
                    val response = httpClient.get {
                        // Writes the URL for WalletResource(id) into the request's URL builder
                        // using the plugin's resource format. plugin(Resources) throws if the
                        // plugin is not installed, and that ends up as a GenericError through the
                        // Exception clause.
                        href(httpClient.plugin(Resources).resourcesFormat, WalletResourceSerializer.INSTANCE as KSerializer<WalletResource>, resource, url)
                        client.authorize(this, authorization)
                    }

                    runCatching { response.body<WalletApiResponse>() }.fold(
                        onSuccess = { Success(it) },
                        onFailure = { serializationError ->
                            GenericError(
                                "The was an issue decoding the network response.",
                                serializationError,
                            )
                        }
                    )
                } catch (throwable: ResponseException) {
                    val errorResponse = runCatching {
                        throwable.response.body<LanviraHttpErrorResponse?>()
                    }.getOrNull()
                    HttpError(
                        throwable.response.status.value,
                        errorResponse,
                        throwable,
                        errorResponse?.error ?: "Something went wrong",
                    )
                } catch (throwable: SerializationException) {
                    SerializationError("Something went wrong while serializing the response", throwable)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    GenericError("Something went wrong", throwable)
                }
            }
        }
        // The explicit type lets the NoNetworkError branch and the typed Success branch be
        // converted by toResult as a single result type.
        return (networkResponse as NetworkResult<WalletApiResponse>).toResult()
    }

    /**
     * Sends Ethereum params to the wallet's RPC endpoint and decodes the reply as EthereumRequest.
     * The request is signed, so it needs sessionStore and the engine as well as the access token.
     */
    suspend fun callRpc(
        request: EthereumParams,
        id: String,
        accessToken: String
    ): Result<EthereumRequest> {
        val resource = WalletRpcResource(id)

        // Joined with no separator, so baseUrl must end with a slash; with baseUrl "X/" and id
        // "abc" this gives "X/wallets/abc/rpc". The signed path is built by hand while the sent
        // URL comes from WalletRpcResource, so changing one does not change the other.
        val path = "${config.baseUrl}wallets/${id}/rpc"

        // Sign the encoded request payload; the signature is sent as a header.
        val signature = runCatching { sessionStore.encode(
            WalletApiPayload.Companion.serializer<EthereumParams>(EthereumParams.Companion.serializer()),
            WalletApiPayload<EthereumParams>(
                1,
                path,
                "POST",
                Collections.singletonMap("lanvira-app-id", appId),
                request,
            )
        ) }.fold(
            onSuccess = { engine.sign(it) },
            onFailure = { Result.failure<String>(it) }
        ).getOrElse {
            // Returns from callRpc with the failure from encoding or from a failed sign Result. No
            // connectivity check and no request happen in that case.
            return Result.failure(it)
        }

        val authorization = Authorization(accessToken)

        val networkResponse = when (client.statusProvider.status()) {
            is NetworkStatus.Disconnected -> NoNetworkError.INSTANCE
            else -> {
                val httpClient = client.httpClientProvider.httpClient
                try {
                    // The signature header and the authorization are added to the same request.
                    // The body sent is the bare params, not the WalletApiPayload wrapper that was
                    // signed.
                    val response = httpClient.post {
                        href(httpClient.plugin(Resources).resourcesFormat, WalletRpcResourceSerializer.INSTANCE as KSerializer<WalletRpcResource>, resource, url)
                        header("lanvira-authorization-signature", signature)
                        client.authorize(this, authorization)
                        contentType(ContentType.Application.Json)
                        // The body is the same request object that was placed inside the signed
                        // payload, so the header and the body describe the same params.
                        setBody(request)
                    }

                    // Decodes the reply as EthereumRequest. A decode failure becomes a
                    // GenericError, exactly as in the other calls.
                    runCatching { response.body<EthereumRequest>() }.fold(
                        onSuccess = { Success(it) },
                        onFailure = { serializationError ->
                            GenericError(
                                "The was an issue decoding the network response.",
                                serializationError,
                            )
                        }
                    )
                } catch (throwable: ResponseException) {
                    val errorResponse = runCatching {
                        throwable.response.body<LanviraHttpErrorResponse?>()
                    }.getOrNull()
                    HttpError(
                        throwable.response.status.value,
                        errorResponse,
                        throwable,
                        errorResponse?.error ?: "Something went wrong",
                    )
                } catch (throwable: SerializationException) {
                    SerializationError("Something went wrong while serializing the response", throwable)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    GenericError("Something went wrong", throwable)
                }
            }
        }
        return (networkResponse as NetworkResult<EthereumRequest>).toResult()
    }

    /**
     * Applies a partial update to one wallet with a signed PATCH. It follows the same
     * sign-then-send order as callRpc.
     */
    suspend fun updateWallet(
        id: String,
        request: WalletUpdateRequest,
        accessToken: String
    ): Result<WalletApiResponse> {
        val resource = WalletResource(id)

        // This path has no rpc suffix. The "PATCH" string in the payload is set separately from
        // the patch verb used below, so the two must be changed together.
        val path = "${config.baseUrl}wallets/$id"

        // Sign the encoded request payload; the signature is sent as a header.
        val signature = runCatching { sessionStore.encode(
            WalletApiPayload.Companion.serializer<WalletUpdateRequest>(WalletUpdateRequest.serializer()),
            WalletApiPayload<WalletUpdateRequest>(
                1,
                path,
                "PATCH",
                Collections.singletonMap("lanvira-app-id", appId),
                request,
            )
        ) }.fold(
            onSuccess = { engine.sign(it) },
            onFailure = { Result.failure<String>(it) }
        ).getOrElse {
            // A signing or encoding failure returns here before any network work, exactly as in
            // callRpc.
            return Result.failure(it)
        }

        val authorization = Authorization(accessToken)

        val networkResponse = when (client.statusProvider.status()) {
            is NetworkStatus.Disconnected -> NoNetworkError.INSTANCE
            else -> {
                val httpClient = client.httpClientProvider.httpClient
                try {
                    // Sends the PATCH to the URL built from WalletResource(id), the same resource
                    // the GET uses, with the signature header added before authorization.
                    val response = httpClient.patch {
                        href(httpClient.plugin(Resources).resourcesFormat, WalletResourceSerializer.INSTANCE as KSerializer<WalletResource>, resource, url)
                        header("lanvira-authorization-signature", signature)
                        client.authorize(this, authorization)
                        contentType(ContentType.Application.Json)
                        setBody(request)
                    }

                    runCatching { response.body<WalletApiResponse>() }.fold(
                        onSuccess = { Success(it) },
                        onFailure = { serializationError ->
                            GenericError(
                                "The was an issue decoding the network response.",
                                serializationError,
                            )
                        }
                    )
                } catch (throwable: ResponseException) {
                    val errorResponse = runCatching {
                        throwable.response.body<LanviraHttpErrorResponse?>()
                    }.getOrNull()
                    HttpError(
                        throwable.response.status.value,
                        errorResponse,
                        throwable,
                        errorResponse?.error ?: "Something went wrong",
                    )
                } catch (throwable: SerializationException) {
                    SerializationError("Something went wrong while serializing the response", throwable)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    GenericError("Something went wrong", throwable)
                }
            }
        }
        // Converts the mapped outcome into a Result for the caller. Only cancellation and
        // Throwables outside Exception escape as thrown exceptions.
        return (networkResponse as NetworkResult<WalletApiResponse>).toResult()
    }
}
