package app.rpc

import kotlinx.serialization.Serializable

/** A JSON-RPC call: method and its string params; RpcHandler posts it as the body {method, params}. */
@Serializable
data class RpcRequest(val method: String, val params: List<String>)
