package app.rpc.model

/** The answer of an RPC call: the method asked and its result. */
data class RpcConfig(val method: String, val result: Any)
