package app.rpc

/** What a wallet RPC call runs against: the server wallet's id and the chain id (decimal), when known. */
data class RpcRequestContext(val walletId: String?, val chainId: String?)
