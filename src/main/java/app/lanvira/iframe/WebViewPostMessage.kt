/*
 * Sends one wallet request into the web view and suspends until its reply returns as a
 * WalletResult. invoke registers a fresh channel under the request id in the web view's shared
 * pendingRequests map, evaluates the payload on the main thread, then waits for the raw JSON
 * reply. That reply is decoded as an error response or with the serializer chosen by responseType.
 */
package app.lanvira.iframe

import app.wallet.ClearMfaResponse
import app.wallet.ConnectWalletResponse
import app.wallet.CreateAdditionalWalletResponse
import app.wallet.CreateEthereumWalletResponse
import app.wallet.CreateSolanaWalletResponse
import app.wallet.DelegateWalletsResponse
import app.wallet.Error
import app.wallet.LanviraIFrameErrorResponse
import app.wallet.LanviraIFrameRequest
import app.wallet.IFrameReadyResponse
import app.wallet.RecoverWalletResponse
import app.wallet.SetMfaTokenResponse
import app.wallet.SolanaSignMessageResponseData
import app.wallet.Success
import app.wallet.WalletResponse
import app.wallet.WalletResult
import app.wallet.WalletRpcResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

internal class WebViewPostMessage(
    private val webView: LanviraWebView,
    private val request: LanviraIFrameRequest<*>,
    private val payload: String,
    // Selects which response type a successful reply is decoded as.
    private val responseType: Int,
) {
    /**
     * Value 6 decodes a WalletRpcResponse carrying a String, and any value outside 0 to 9, such as
     * 10 or -1, falls through to one carrying SolanaSignMessageResponseData.
     */
    private fun walletSerializer(): KSerializer<*> =
        when (responseType) {
            0 -> IFrameReadyResponse.Companion.serializer()
            1 -> ConnectWalletResponse.Companion.serializer()
            2 -> RecoverWalletResponse.Companion.serializer()
            3 -> CreateEthereumWalletResponse.Companion.serializer()
            4 -> CreateSolanaWalletResponse.Companion.serializer()
            5 -> SetMfaTokenResponse.Companion.serializer()
            6 -> WalletRpcResponse.Companion.serializer<String>(String.serializer())
            7 -> ClearMfaResponse.Companion.serializer()
            8 -> CreateAdditionalWalletResponse.Companion.serializer()
            9 -> DelegateWalletsResponse.Companion.serializer()
            else -> WalletRpcResponse.Companion.serializer<SolanaSignMessageResponseData>(SolanaSignMessageResponseData.Companion.serializer())
        }

    suspend operator fun invoke(): WalletResult {
        // The reply for this request id arrives through the channel registered on the web view.
        val channel = Channel<String>()
        // The channel is put in the map before the payload is evaluated, so it is already
        // registered when the page reacts to the event.
        webView.pendingRequests[request.id] = channel
        // Only the script evaluation runs on the main dispatcher; waiting resumes in the caller's
        // context.
        withContext(Dispatchers.Main) {
            webView.evaluateEvent(payload)
        }
        // This suspends without a timeout, and because the channel has no buffer the sender also
        // waits until this receive takes the string.
        val args = channel.receive()
        webView.logDebug("Received webview result! $args")
        return try {
            // A reply whose top-level object has an "error" field is
            // decoded as an error response.
            val errorFound = Json.parseToJsonElement(args).jsonObject.containsKey("error")
            if (errorFound) {
                val message = webView.json.decodeFromString(LanviraIFrameErrorResponse.Companion.serializer() as KSerializer<LanviraIFrameErrorResponse>, args)
                webView.logError("Error received in post message! $message")
                Error(
                    message.error.type,
                    message.error.message,
                )
            } else {
                // The cast is unchecked, so a decoded value that is not a WalletResponse throws
                // here and becomes the generic error below.
                val message = webView.json.decodeFromString(walletSerializer(), args) as WalletResponse
                webView.logInfo("Success received in post message! $message")
                Success(message)
            }
        } catch (e: Exception) {
            // A reply that is not a JSON object, or lacks the fields of the chosen type, ends
            // here.
            webView.logError(
                "We don't support the response type structure in the received message! Message: $args.\nError: ${e.message}",
            )
            Error(
                "response_not_deserializable",
                "The iFrame response couldn't be deserialized",
            )
        }
    }
}
