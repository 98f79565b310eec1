/*
 * Sends one request to the web view and turns its reply into a WalletResult. Unless the request is
 * itself Ready, it first waits for the web view to be ready. It then encodes the request as JSON,
 * pushes the saved MFA token for most event types, and posts the message under a time limit. A
 * readiness failure, an encoding failure or a timeout each returns an Error with its own code.
 */
package app.lanvira.iframe

import app.wallet.Error
import app.wallet.LanviraIFrameRequest
import app.wallet.WalletResult
import app.wallet.WebViewRequestType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer

class IFrameRequestCoroutine<T>(
    private val client: LanviraWebView,
    private val request: LanviraIFrameRequest<T>,
    private val timeoutMs: Long,
    private val savedValue: String?,
    private val dataSerializer: KSerializer<T>,
    private val responseType: Int,
) {
    private val store = client.json

    suspend fun performRequest(): WalletResult {
        val type = request.event
        if (type != WebViewRequestType.Ready) {
            val result = client.awaitReady()
            if (result.isFailure) {
                client.logError("Webview ready state failure while performing $type request.")
                return Error(
                    "ready_request_timed_out",
                    "The lanvira ready request timed out.",
                )
            }
        }
        val jsonString = try {
            // The request serializer is built from dataSerializer because the payload type T is
            // generic.
            store.encodeToString(LanviraIFrameRequest.Companion.serializer<T>(dataSerializer), request)
        } catch (e: Exception) {
            client.logError("Error encoding iframe request: $e",)
            null
        }

        if (jsonString == null) {
            client.logError("Couldn't serialize iframe request for $type request.")
            return Error(
                "request_not_serializable",
                "The lanvira IFrame request type is not serializable.",
            )
        }

        // SetMfaToken, ClearMfa and Ready requests skip syncing savedValue; all other events push
        // it to the web view before posting.
        val notSetForEvent = type != WebViewRequestType.SetMfaToken && type != WebViewRequestType.ClearMfa && type != WebViewRequestType.Ready

        if (notSetForEvent) {
            client.syncMfaToken(savedValue)
        }

        return try {
            // If the reply takes longer than timeoutMs, the post is cancelled and the timeout is
            // returned as request_timed_out.
            withTimeout(timeoutMs) {
                WebViewPostMessage(client, request, jsonString, responseType)()
            }
        } catch (
            ex: TimeoutCancellationException,
        ) {
            Error("request_timed_out", "The lanvira IFrame request timed out.")
        }
    }
}
