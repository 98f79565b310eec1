package app.lanvira.iframe

import android.webkit.WebView
import app.errors.BridgeException
import app.mfa.MfaManager
import app.network.NetworkStatus
import app.wallet.IFrameRequest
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

    fun setUpWebView(owner: IFrameWebView, webView: WebView): suspend CoroutineScope.() -> Unit = {
        owner.prepareWebView(webView)
    }

    fun handleMessage(owner: IFrameWebView, messageBody: String): suspend CoroutineScope.() -> Unit = {
        try {
            owner.logDebug("Message from JS: $messageBody")
            // retrieve the associated request if exists
            val requestId = Json.parseToJsonElement(messageBody).jsonObject["id"]?.jsonPrimitive?.contentOrNull
            val funcToCallWithResponse = owner.pendingRequests[requestId]
            if (funcToCallWithResponse != null) {
                funcToCallWithResponse.send(messageBody)
            } else {
                owner.logError("There is no associated request to the id specified in response.")
            }
        } catch (e: Exception) {
            // Invalid JSON, a non-object body or a non-primitive "id" all end up here.
            owner.logError("Response decoding error. $e")
        }
    }

    // Sends ready requests until the iframe answers, the ready flag is set elsewhere or the coroutine is cancelled.
    fun pingReady(owner: IFrameWebView): suspend CoroutineScope.() -> Result<Unit> = ping@{
        while (!owner.retryCounter.flow.value) {
            val request = IFrameRequest(
                id = UUID.randomUUID().toString()
                    .lowercase(),
                type = WebViewRequestType.Ready,
                payload = null,
            )

            // While offline, each attempt fails without sending anything, so the loop retries
            // straight away.
            val requestResult: WalletResult<Any> = if (owner.network.currentStatus() !is NetworkStatus.Disconnected) {
                val mfaManager: MfaManager? = owner.mfaManagerState?.value
                if (mfaManager != null) {
                    val requestCoroutine = IFrameRequestCoroutine(
                        request,
                        owner,
                        150.milliseconds,
                        null,
                        7
                    )
                    val resultFunction = ResultHandlerFunction(owner, 7)
                    val mapperFunction = Account.INSTANCE
                    mfaManager.executeWithMfa(
                        requestCoroutine,
                        resultFunction,
                        mapperFunction
                    )
                } else {
                    owner.logError("MFA manager not available for ${request.type} request")
                    WalletResult.Error(
                        "mfa_manager_not_available",
                        "MFA manager is not initialized. This should never happen."
                    )
                }
            } else {
                WalletResult.Error(
                    "device_not_connected",
                    "The device is not connected to the internet.",
                )
            }

            if (requestResult is WalletResult.Success) {
                // Setting the shared flag also ends the loop of any other ping watching the same
                // flow.
                owner.retryCounter.flow.value = true
                return@ping Result.success(Unit)
            }
            // A failed attempt retries at once, with no pause beyond the request's own timeout.
            // This check is the only exit on failure, and it is reached only after an attempt
            // finishes.
            if (!isActive) {
                owner.logInfo("Coroutine cancelled -- breaking from ping ready loop.")
                break
            }
        }
        // Reached after cancellation, or when the flag was already true before any attempt here
        // succeeded.
        Result.failure(BridgeException("Unexpected error while pinging ready.", false))
    }
}
