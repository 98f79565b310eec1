package app.rpc

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A JSON-RPC node's answer: result, or error {code, message}. */
@Serializable
data class RpcResponseData(val result: JsonElement? = null, val error: Error? = null) {
    @Serializable
    data class Error(val code: Int = 0, val message: String)
}
