package ethereum

/** One chain of RpcHandler's table (viem-style). Only rpcUrls and name are read. */
class ChainConfig(
    val chainId: Int,
    val name: String,
    val network: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrls: RpcUrls,
    val blockExplorers: ExplorerUrls,
    val contracts: ContractSet? = null,
    val faucets: Boolean = false,
)

class NativeCurrency(val name: String, val symbol: String)

/** A chain's RPC endpoints: its public default and the providers' (alchemy, infura, the SDK's hosted one). */
class RpcUrls(
    val http: RpcEndpoints,
    val default: RpcEndpoints,
    val alchemy: RpcEndpoints? = null,
    val infura: RpcEndpoints? = null,
    val hosted: RpcEndpoints? = null,
)

class RpcEndpoints(val http: List<String>, val webSocket: List<String> = emptyList())

class ExplorerUrls(val default: BlockExplorer, val etherscan: BlockExplorer? = null, val blockscout: BlockExplorer? = null)

class BlockExplorer(val name: String, val url: String)

class ContractSet(val ensRegistry: ContractAddress)

class ContractAddress(val address: String, val blockCreated: Int)
