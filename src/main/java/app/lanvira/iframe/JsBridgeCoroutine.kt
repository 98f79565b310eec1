/*
 * Builds suspend lambdas that a LanviraWebView runs in a coroutine scope: one injects an auth
 * token into the WebView, one routes a JSON message from JavaScript to the pendingRequests entry
 * keyed by its "id", and one sends Ready requests until one succeeds. The owner's pendingRequests
 * and readyState.isReady are the state these lambdas share.
 */
package app.lanvira.iframe

import android.webkit.WebView
import app.errors.BridgeException
import mfa.MfaManager
import network.NetworkStatus
import app.wallet.Error
import app.wallet.LanviraIFrameRequest
import app.wallet.Success
import app.wallet.WalletResult
import app.wallet.WebViewRequestType
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object JsBridgeCoroutine {

    fun setUpWebView(owner: LanviraWebView, webView: WebView): suspend CoroutineScope.() -> Unit = {
        owner.injectAuthToken(webView)
    }

    fun handleMessage(owner: LanviraWebView, messageBody: String): suspend CoroutineScope.() -> Unit = {
        try {
            owner.logDebug("Message from JS: $messageBody")
            // retrieve the associated request if exists
            val requestId = Json.parseToJsonElement(messageBody).jsonObject["id"]?.jsonPrimitive?.contentOrNull
            val funcToCallWithResponse = owner.pendingRequests[requestId]
            if (funcToCallWithResponse != null) {
                // The raw body is forwarded whole, so the receiver must parse it again.
                funcToCallWithResponse.send(messageBody)
            } else {
                owner.logError("There is no associated request to the id specified in response.")
            }
        } catch (e: Exception) {
            owner.logError("Response decoding error. $e")
        }
    }

    // Sends ready requests until the iframe answers, the ready flag is set elsewhere or the coroutine is cancelled.
    fun pingReady(owner: LanviraWebView): suspend CoroutineScope.() -> Result<Unit> = ping@{
        while (!owner.readyState.isReady.value) {
            // Each attempt builds a new request whose id is a fresh lowercase random UUID.
            val request = LanviraIFrameRequest(
                UUID.randomUUID().toString()
                    .lowercase(),
                WebViewRequestType.Ready,
                null,
            )

            // When disconnected, the attempt counts as failed without any request being sent.
            val requestResult: WalletResult = if (owner.networkMonitor.status() !is NetworkStatus.Disconnected) {
                val mfaManager: MfaManager? = owner.mfaManagerState?.value
                if (mfaManager != null) {
                    // Each attempt is bounded by a 150 ms timeout, and errors are mapped by
                    // ERROR_MAPPER_7 and cast to WalletResult.
                    mfaManager.send(
                        { owner.sendRequest(request, 150.milliseconds) },
                        { owner.isIgnorableError(it) },
                        { MfaPromptErrorMapper.ERROR_MAPPER_7.invoke(it) as WalletResult }
                    )
                } else {
                    owner.logError("MFA manager not available for ${request.event} request")
                    Error(
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen."
                    )
                }
            } else {
                Error(
                    "device_not_connected",
                    "The device is not connected to the internet.",
                )
            }

            // Only a Success ends the loop successfully; any Error leads to another attempt.
            if (requestResult is Success) {
                owner.readyState.isReady.value = true
                return@ping Result.success(Unit)
            }
            if (!isActive) {
                owner.logInfo("Coroutine cancelled -- breaking from ping ready loop.")
                break
            }
        }
        // Reached after cancellation, or when isReady is already true at the loop check, even on
        // entry, so that case also returns a failure.
        Result.failure(BridgeException("Unexpected error while pinging ready.", false))
    }
}
