/*
 * Asks the signed-in user to process a wallet API payload built from type, payload, origin, extras
 * and the parsed settings. It reports the raw result, or an error, through AuthReporter, and
 * reports USER_NOT_AUTHENTICATED when there is no session.
 */
package app.auth3

import app.callback.AuthCallback
import app.holder.AuthHolder
import app.report.AuthReporter
import app.wallet.api.WalletApiPayload
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonObject

suspend fun SignatureContinuation(result: AuthCallback, keyAlias: String, type: Int, payload: String, origin: String, extras: Map<String, String>) {
    try {
        val user = AuthHolder.lanvira.sessionComponent.currentUser()
        if (user != null) {
            // keyAlias is JSON text; it is parsed and sent as the payload's settings
            val settings = Json.decodeFromString<JsonObject>(keyAlias)
            // The payload is generic over its settings type, so a serializer for
            // WalletApiPayload<JsonObject> is built from JsonObject's serializer and passed along
            // with it.
            val f = user.decryptWithKey(WalletApiPayload(type, payload, origin, extras, settings), WalletApiPayload.Companion.serializer<JsonObject>(JsonObject.serializer()) as kotlinx.serialization.KSerializer<WalletApiPayload<JsonObject>>)
            // The success value is passed on without mapping. Failures from the Result, from
            // malformed keyAlias JSON or from the call all use
            // GENERATE_AUTHORIZATION_SIGNATURE_ERROR.
            f.exceptionOrNull()?.let { AuthReporter.reportError(result, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", it.message, null) } ?: AuthReporter.reportSuccess(result, f.getOrThrow())
        } else AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
    } catch (e: Exception) { AuthReporter.reportError(result, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", e.message, null) }
}
