package wallet.rpc

/** The transaction as the wallet API's RPC params carry it: the same fields, all marked present. */
fun UnsignedEthereumTransaction.toRpcTransaction(): EthereumTransaction =
    EthereumTransaction(0x7FF, from, to, nonce, gasLimit, gasPrice, data, value, chainId, type, maxFeePerGas, maxPriorityFeePerGas)
