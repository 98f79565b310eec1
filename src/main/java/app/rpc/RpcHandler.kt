/*
 * Turns a chain key into one JSON-RPC endpoint URL and sends JSON-RPC calls to that URL through
 * the Ktor client that NetworkClient supplies, returning outcomes as a Kotlin Result.
 * resolveRpcUrl builds the chosen chain's ChainConfig on each call and picks a hosted endpoint,
 * then an Infura endpoint, then a plain http endpoint. handleRequest calls it first and stops if
 * it fails. It then checks connectivity, posts the request and folds transport failures into
 * NetworkResult values. A decoded response becomes the method paired with its result, while an RPC
 * error object or a missing result becomes a WalletError.
 */
package app.rpc

import app.network.DefaultRequestOptions
import app.network.GenericError
import app.network.HttpError
import app.network.LanviraHttpErrorResponse
import app.network.NetworkClient
import app.network.NetworkResult
import app.network.NoNetworkError
import app.network.SerializationError
import app.network.Success
import errors.WalletError
import ethereum.BlockExplorer
import ethereum.ChainConfig
import ethereum.ChainKey
import ethereum.ContractAddress
import ethereum.ContractSet
import ethereum.ExplorerUrls
import app.rpc.model.RpcConfig
import ethereum.NativeCurrency
import ethereum.RpcEndpoints
import ethereum.RpcUrls
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException
import app.network.toResult
import logging.Logger2
import network.NetworkStatus

/**
 * Handles JSON-RPC requests for Ethereum-compatible chains.
 * 
 * Uses [NetworkClient] for Ktor-based HTTP transport.
 */
class RpcHandler @JvmOverloads constructor(
    private val appId: String,
    private val logger: Logger2,
    private val transport: NetworkClient,
    /** Setting: when set, stands for every chain's hosted endpoint (a run points it at its node). */
    private val hostedRpcUrl: String? = null,
) {

    /**
     * Picks the RPC endpoint for the chain: the hosted endpoint first, then Infura,
     * then the chain's default endpoint.
     */
    fun resolveRpcUrl(chainKey: ChainKey): Result<String> {
        // Maps each ChainKey case to a complete ChainConfig, built fresh on every call with
        // nothing cached. The when has no else branch, so as an expression it must cover every
        // ChainKey case, and a new key will not compile until a branch is added here. Only rpcUrls
        // and name are read from the result below. Seven branches carry a hosted list, eight carry
        // an Infura list but no hosted list, and five carry only plain http lists, which decides
        // which resolution step each chain lands on.
        val chain =
            when (chainKey) {
                // This branch has a hosted list, so the first resolution step wins. With
                // hostedRpcUrl null and appId "demo", the result is the hosted entry followed by
                // "/?appId=demo". If hostedRpcUrl is set to a value H, the result becomes
                // "H/?appId=demo". The Infura list here is only reached if the hosted list is
                // removed or emptied.
                ChainKey.Ethereum ->
                    ChainConfig(
                        chainId = 1,
                        name = "Ethereum",
                        network = "homestead",
                        nativeCurrency = NativeCurrency(name = "Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://cloudflare-eth.com")),
                                default = RpcEndpoints(listOf("https://cloudflare-eth.com")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://eth-mainnet.g.alchemy.com/v2"),
                                        webSocket =
                                            listOf("wss://eth-mainnet.g.alchemy.com/v2"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http = listOf("https://mainnet.infura.io/v3"),
                                        webSocket =
                                            listOf("wss://mainnet.infura.io/ws/v3"),
                                    ),
                                hosted =
                                    RpcEndpoints(
                                        http = listOf("https://mainnet.rpc.wallet-sdk.example"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://etherscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://etherscan.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 14353601,
                                    ),
                            ),
                    )

                // Sepolia resolves like the Ethereum branch: its hosted list makes the first step
                // win, and a non-null hostedRpcUrl replaces that entry while keeping the appId
                // suffix. The faucets flag, explorer entries and contract data are carried in the
                // config, but the endpoint choice below does not read them.
                ChainKey.Sepolia ->
                    ChainConfig(
                        chainId = 11155111,
                        name = "Sepolia",
                        network = "sepolia",
                        nativeCurrency = NativeCurrency(name = "Sepolia Ether", symbol = "SEP"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://rpc.sepolia.org")),
                                default = RpcEndpoints(listOf("https://rpc.sepolia.org")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://eth-sepolia.g.alchemy.com/v2"),
                                        webSocket =
                                            listOf("wss://eth-sepolia.g.alchemy.com/v2"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http = listOf("https://sepolia.infura.io/v3"),
                                        webSocket =
                                            listOf("wss://sepolia.infura.io/ws/v3"),
                                    ),
                                hosted =
                                    RpcEndpoints(
                                        http = listOf("https://sepolia.rpc.wallet-sdk.example"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://sepolia.etherscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://sepolia.etherscan.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 6507670,
                                    ),
                            ),
                        faucets = true,
                    )

                // This branch has no hosted argument, so the first step yields null and the Infura
                // step wins. The result is the first Infura http entry followed by
                // "/YOUR_INFURA_PROJECT_ID". A non-null hostedRpcUrl has no effect for this chain,
                // because the override only replaces an existing hosted entry.
                ChainKey.Goerli ->
                    ChainConfig(
                        chainId = 5,
                        name = "Goerli",
                        network = "goerli",
                        nativeCurrency = NativeCurrency(name = "Goerli Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(listOf("https://rpc.ankr.com/eth_goerli")),
                                default =
                                    RpcEndpoints(listOf("https://rpc.ankr.com/eth_goerli")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://eth-goerli.g.alchemy.com/v2"),
                                        webSocket =
                                            listOf("wss://eth-goerli.g.alchemy.com/v2"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http = listOf("https://goerli.infura.io/v3"),
                                        webSocket =
                                            listOf("wss://goerli.infura.io/ws/v3"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli.etherscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli.etherscan.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 6507670,
                                    ),
                            ),
                    )

                // Base has a hosted list but no Infura list, so the hosted step wins, with the
                // appId suffix. If the hosted list were emptied, resolution would skip the Infura
                // step and go straight to the first plain http entry.
                ChainKey.Base ->
                    ChainConfig(
                        chainId = 8453,
                        name = "Base",
                        network = "base",
                        nativeCurrency = NativeCurrency(name = "Base", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://mainnet.base.org")),
                                default = RpcEndpoints(listOf("https://mainnet.base.org")),
                                hosted =
                                    RpcEndpoints(
                                        http = listOf("https://base-mainnet.rpc.wallet-sdk.example"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Basescout",
                                        url = "https://base.blockscout.com",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 5022,
                                    ),
                            ),
                    )

                // This branch has neither a hosted nor an Infura list, so the first two steps
                // yield null. The result is the first plain http entry unchanged, with no appId
                // query and no Infura suffix. For the same reason, hostedRpcUrl is ignored for
                // this chain.
                ChainKey.BaseGoerli ->
                    ChainConfig(
                        chainId = 84531,
                        name = "Base Goerli",
                        network = "base-goerli",
                        nativeCurrency =
                            NativeCurrency(name = "Base Goerli", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://goerli.base.org")),
                                default = RpcEndpoints(listOf("https://goerli.base.org")),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Basescan",
                                        url = "https://goerli.basescan.org",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Basescan",
                                        url = "https://goerli.basescan.org",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 1376988,
                                    ),
                            ),
                        faucets = true,
                    )

                // Base Sepolia has a hosted list, so it resolves through the hosted step and
                // honours hostedRpcUrl. Its two explorer entries name different services and the
                // default URL ends in a slash, but neither affects which RPC URL is picked.
                ChainKey.BaseSepolia ->
                    ChainConfig(
                        chainId = 84532,
                        name = "Base Sepolia",
                        network = "base-sepolia",
                        nativeCurrency = NativeCurrency(name = "Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://sepolia.base.org")),
                                default = RpcEndpoints(listOf("https://sepolia.base.org")),
                                hosted =
                                    RpcEndpoints(
                                        http = listOf("https://base-sepolia.rpc.wallet-sdk.example"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "BaseScan",
                                        url = "https://sepolia.basescan.org/",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Blockscout",
                                        url = "https://base-sepolia.blockscout.com",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 1059647,
                                    ),
                            ),
                        faucets = true,
                    )

                // OP Mainnet lists hosted, Infura and plain endpoints. The hosted step is checked
                // first and its list is non-empty, so the result is the hosted entry, or
                // hostedRpcUrl when set, followed by "/?appId=" and the appId.
                ChainKey.OptimismMainnet ->
                    ChainConfig(
                        chainId = 10,
                        name = "OP Mainnet",
                        network = "optimism",
                        nativeCurrency = NativeCurrency(name = "Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://mainnet.optimism.io")),
                                default = RpcEndpoints(listOf("https://mainnet.optimism.io")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://opt-mainnet.g.alchemy.com/v2",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://opt-mainnet.g.alchemy.com/v2",
                                            ),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://optimism-mainnet.infura.io/v3"),
                                        webSocket =
                                            listOf("wss://optimism-mainnet.infura.io/ws/v3"),
                                    ),
                                hosted =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://optimism-mainnet.rpc.wallet-sdk.example",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://optimistic.etherscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Optimism BlockExplorer",
                                        url = "https://BlockExplorer.optimism.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 4286263,
                                    ),
                            ),
                    )

                // Polygon resolves through the hosted step like the other hosted chains. The
                // Infura http and webSocket entries would only matter if the hosted list were
                // removed, and even then only the Infura http entry is read.
                ChainKey.PolygonMainnet ->
                    ChainConfig(
                        chainId = 137,
                        name = "Polygon",
                        network = "matic",
                        nativeCurrency = NativeCurrency(name = "MATIC", symbol = "MATIC"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://polygon-rpc.com")),
                                default = RpcEndpoints(listOf("https://polygon-rpc.com")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://polygon-mainnet.g.alchemy.com/v2",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://polygon-mainnet.g.alchemy.com/v2",
                                            ),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://polygon-mainnet.infura.io/v3",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://polygon-mainnet.infura.io/ws/v3",
                                            ),
                                    ),
                                hosted =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://polygon-mainnet.rpc.wallet-sdk.example",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "PolygonScan",
                                        url = "https://polygonscan.com",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "PolygonScan",
                                        url = "https://polygonscan.com",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 25770160,
                                    ),
                            ),
                    )

                // This config passes no contracts argument, so ChainConfig's own default for that
                // parameter applies. With no hosted or Infura list, the URL is the first plain
                // http entry exactly as written.
                ChainKey.FilecoinMainnet ->
                    ChainConfig(
                        chainId = 314,
                        name = "Filecoin Mainnet",
                        network = "filecoin-mainnet",
                        nativeCurrency = NativeCurrency(name = "filecoin", symbol = "FIL"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://api.node.glif.io/rpc/v1")),
                                default = RpcEndpoints(listOf("https://api.node.glif.io/rpc/v1")),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Filfox",
                                        url = "https://filfox.info/en",
                                    ),
                            ),
                    )

                // Optimism Goerli has no hosted list, so resolution falls to the Infura step. The
                // result is the first Infura http entry plus "/YOUR_INFURA_PROJECT_ID", whatever
                // hostedRpcUrl holds.
                ChainKey.OptimismGoerli ->
                    ChainConfig(
                        chainId = 420,
                        name = "Optimism Goerli",
                        network = "optimism-goerli",
                        nativeCurrency =
                            NativeCurrency(name = "Goerli Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://goerli.optimism.io")),
                                default = RpcEndpoints(listOf("https://goerli.optimism.io")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://opt-goerli.g.alchemy.com/v2",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://opt-goerli.g.alchemy.com/v2",
                                            ),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://optimism-goerli.infura.io/v3",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://optimism-goerli.infura.io/ws/v3",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli-optimism.etherscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli-optimism.etherscan.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 49461,
                                    ),
                            ),
                    )

                // Arbitrum One carries a hosted list, so the hosted step is taken and the appId
                // query is appended. Setting hostedRpcUrl redirects this chain, together with
                // every other chain that has a hosted list, to that single value.
                ChainKey.ArbitrumOne ->
                    ChainConfig(
                        chainId = 42161,
                        name = "Arbitrum One",
                        network = "arbitrum",
                        nativeCurrency = NativeCurrency(name = "Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://arb1.arbitrum.io/rpc")),
                                default = RpcEndpoints(listOf("https://arb1.arbitrum.io/rpc")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://arb-mainnet.g.alchemy.com/v2"),
                                        webSocket =
                                            listOf("wss://arb-mainnet.g.alchemy.com/v2"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://arbitrum-mainnet.infura.io/v3",
                                            ),
                                        webSocket =
                                            listOf("wss://arbitrum-mainnet.infura.io/ws/v3"),
                                    ),
                                hosted =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://arbitrum-mainnet.rpc.wallet-sdk.example",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Arbiscan",
                                        url = "https://arbiscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Arbiscan",
                                        url = "https://arbiscan.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 7654707,
                                    ),
                            ),
                    )

                // Celo's Infura list has only an http entry and no webSocket entry. That is enough
                // for the Infura step, which reads only http, so the result is that entry plus
                // "/YOUR_INFURA_PROJECT_ID".
                ChainKey.Celo ->
                    ChainConfig(
                        chainId = 42220,
                        name = "Celo",
                        network = "celo",
                        nativeCurrency = NativeCurrency(name = "CELO", symbol = "CELO"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://forno.celo.org")),
                                default = RpcEndpoints(listOf("https://forno.celo.org")),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://celo-mainnet.infura.io/v3"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "CeloScan",
                                        url = "https://celoscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Celo BlockExplorer",
                                        url = "https://BlockExplorer.celo.org/mainnet",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xcA11bde05977b3631167028862bE2a173976CA11",
                                        blockCreated = 13112599,
                                    ),
                            ),
                    )

                // Alfajores resolves through the Infura step because it has no hosted list. Its
                // faucets flag is true, but the flag plays no part in URL selection.
                ChainKey.Alfajores ->
                    ChainConfig(
                        chainId = 44787,
                        name = "Alfajores",
                        network = "celo-alfajores",
                        nativeCurrency = NativeCurrency(name = "CELO", symbol = "A-CELO"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                        listOf("https://alfajores-forno.celo-testnet.org"),
                                    ),
                                default =
                                    RpcEndpoints(
                                        listOf("https://alfajores-forno.celo-testnet.org"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://celo-alfajores.infura.io/v3",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "CeloScan",
                                        url = "https://alfajores.celoscan.io/",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Celo BlockExplorer",
                                        url =
                                            "https://BlockExplorer.celo.org/alfajores",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xcA11bde05977b3631167028862bE2a173976CA11",
                                        blockCreated = 14569001,
                                    ),
                            ),
                        faucets = true,
                    )

                // Avalanche Fuji has only plain http lists, so both earlier steps yield null. The
                // result is the first plain http entry unchanged.
                ChainKey.AvalancheFuji ->
                    ChainConfig(
                        chainId = 43113,
                        name = "Avalanche Fuji",
                        network = "avalanche-fuji",
                        nativeCurrency =
                            NativeCurrency(name = "Avalanche Fuji", symbol = "AVAX"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                        listOf("https://api.avax-test.network/ext/bc/C/rpc"),
                                    ),
                                default =
                                    RpcEndpoints(
                                        listOf("https://api.avax-test.network/ext/bc/C/rpc"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "SnowTrace",
                                        url = "https://testnet.snowtrace.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "SnowTrace",
                                        url = "https://testnet.snowtrace.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 7096959,
                                    ),
                            ),
                    )

                // Avalanche, like Fuji, has neither hosted nor Infura lists, so it resolves to its
                // first plain http entry with nothing appended.
                ChainKey.Avalanche ->
                    ChainConfig(
                        chainId = 43114,
                        name = "Avalanche",
                        network = "avalanche",
                        nativeCurrency = NativeCurrency(name = "Avalanche", symbol = "AVAX"),
                        rpcUrls =
                            RpcUrls(
                                http = RpcEndpoints(listOf("https://api.avax.network/ext/bc/C/rpc")),
                                default =
                                    RpcEndpoints(listOf("https://api.avax.network/ext/bc/C/rpc")),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "SnowTrace",
                                        url = "https://snowtrace.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "SnowTrace",
                                        url = "https://snowtrace.io",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 11907934,
                                    ),
                            ),
                    )

                // Here the plain lists are built with named http and webSocket arguments. The
                // final fallback reads only rpcUrls.http.http, so the webSocket entries never
                // affect the result. Because an Infura list is present and there is no hosted
                // list, this chain actually resolves through the Infura step.
                ChainKey.LineaGoerli ->
                    ChainConfig(
                        chainId = 59140,
                        name = "Linea Goerli Testnet",
                        network = "linea-testnet",
                        nativeCurrency =
                            NativeCurrency(name = "Linea Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://rpc.goerli.linea.build"),
                                        webSocket =
                                            listOf(
                                                "wss://rpc.goerli.linea.build",
                                            ),
                                    ),
                                default =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://rpc.goerli.linea.build"),
                                        webSocket =
                                            listOf("wss://rpc.goerli.linea.build"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://linea-goerli.infura.io/v3"),
                                        webSocket =
                                            listOf("wss://linea-goerli.infura.io/ws/v3"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli.lineascan.build",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://goerli.lineascan.build",
                                    ),
                                blockscout =
                                    BlockExplorer(
                                        name = "Blockscout",
                                        url = "https://BlockExplorer.goerli.linea.build",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 498623,
                                    ),
                            ),
                        faucets = true,
                    )

                // Linea Mainnet resolves through the Infura step, giving the first Infura http
                // entry plus "/YOUR_INFURA_PROJECT_ID". faucets is passed explicitly as false, and
                // no code here reads it.
                ChainKey.LineaMainnet ->
                    ChainConfig(
                        chainId = 59144,
                        name = "Linea Mainnet",
                        network = "linea-mainnet",
                        nativeCurrency =
                            NativeCurrency(name = "Linea Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                        http = listOf("https://rpc.linea.build"),
                                        webSocket = listOf("wss://rpc.linea.build"),
                                    ),
                                default =
                                    RpcEndpoints(
                                        http = listOf("https://rpc.linea.build"),
                                        webSocket = listOf("wss://rpc.linea.build"),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http = listOf("https://linea-mainnet.infura.io/v3"),
                                        webSocket = listOf("wss://linea-mainnet.infura.io/ws/v3"),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://lineascan.build",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Etherscan",
                                        url = "https://lineascan.build",
                                    ),
                                blockscout =
                                    BlockExplorer(
                                        name = "Blockscout",
                                        url = "https://BlockExplorer.linea.build",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xcA11bde05977b3631167028862bE2a173976CA11",
                                        blockCreated = 42,
                                    ),
                            ),
                        faucets = false,
                    )

                // Polygon Mumbai has Infura but no hosted list, so it takes the Infura step. Its
                // contract entry has the same shape as the other chains but is not consulted
                // during resolution.
                ChainKey.PolygonMumbai ->
                    ChainConfig(
                        chainId = 80001,
                        name = "Polygon Mumbai",
                        network = "maticmum",
                        nativeCurrency = NativeCurrency(name = "MATIC", symbol = "MATIC"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(listOf("https://matic-mumbai.chainstacklabs.com")),
                                default =
                                    RpcEndpoints(listOf("https://matic-mumbai.chainstacklabs.com")),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://polygon-mumbai.g.alchemy.com/v2",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://polygon-mumbai.g.alchemy.com/v2",
                                            ),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://polygon-mumbai.infura.io/v3"),
                                        webSocket =
                                            listOf(
                                                "wss://polygon-mumbai.infura.io/ws/v3",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "PolygonScan",
                                        url = "https://mumbai.polygonscan.com",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "PolygonScan",
                                        url = "https://mumbai.polygonscan.com",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 25770160,
                                    ),
                            ),
                        faucets = true,
                    )

                // Filecoin Calibration passes no contracts argument and has only plain lists. Both
                // earlier steps yield null, so the URL is the first plain http entry as written.
                ChainKey.FilecoinCalibration ->
                    ChainConfig(
                        chainId = 314159,
                        name = "Filecoin Calibration",
                        network = "filecoin-calibration",
                        nativeCurrency =
                            NativeCurrency(
                                name = "testnet filecoin",
                                symbol = "tFIL",
                            ),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                            listOf(
                                                "https://api.calibration.node.glif.io/rpc/v1",
                                            ),
                                        ),
                                default =
                                    RpcEndpoints(
                                            listOf(
                                                "https://api.calibration.node.glif.io/rpc/v1",
                                            ),
                                        ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Filscan",
                                        url = "https://calibration.filscan.io",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Filscan",
                                        url = "https://calibration.filscan.io",
                                    ),
                            ),
                    )

                // Arbitrum Goerli is the last branch. With an Infura list and no hosted list, it
                // resolves to the first Infura http entry plus "/YOUR_INFURA_PROJECT_ID".
                ChainKey.ArbitrumGoerli ->
                    ChainConfig(
                        chainId = 421613,
                        name = "Arbitrum Goerli",
                        network = "arbitrum-goerli",
                        nativeCurrency =
                            NativeCurrency(name = "Arbitrum Goerli Ether", symbol = "ETH"),
                        rpcUrls =
                            RpcUrls(
                                http =
                                    RpcEndpoints(
                                        listOf("https://goerli-rollup.arbitrum.io/rpc"),
                                    ),
                                default =
                                    RpcEndpoints(
                                        listOf("https://goerli-rollup.arbitrum.io/rpc"),
                                    ),
                                alchemy =
                                    RpcEndpoints(
                                        http =
                                            listOf(
                                                "https://arb-goerli.g.alchemy.com/v2",
                                            ),
                                        webSocket =
                                            listOf(
                                                "wss://arb-goerli.g.alchemy.com/v2",
                                            ),
                                    ),
                                infura =
                                    RpcEndpoints(
                                        http =
                                            listOf("https://arbitrum-goerli.infura.io/v3"),
                                        webSocket =
                                            listOf(
                                                "wss://arbitrum-goerli.infura.io/ws/v3",
                                            ),
                                    ),
                            ),
                        blockExplorers =
                            ExplorerUrls(
                                default =
                                    BlockExplorer(
                                        name = "Arbiscan",
                                        url = "https://goerli.arbiscan.io/",
                                    ),
                                etherscan =
                                    BlockExplorer(
                                        name = "Arbiscan",
                                        url = "https://goerli.arbiscan.io/",
                                    ),
                            ),
                        contracts =
                            ContractSet(
                                ensRegistry =
                                    ContractAddress(
                                        address = "0xca11bde05977b3631167028862be2a173976ca11",
                                        blockCreated = 88114,
                                    ),
                            ),
                        faucets = true,
                    )
            }

        // From here on only the selected config's rpcUrls and name matter. The name appears solely
        // in the log line and the error message.
        val rpcUrls = chain.rpcUrls
        // An elvis chain in which the first step that yields a non-null string wins. A step yields
        // null when its list is absent, or when it is empty, since firstOrNull returns null for an
        // empty list. The final fallback reads rpcUrls.http rather than default, and every branch
        // above gives both the same list. appId is inserted exactly as given.
        val rpcUrl =
            rpcUrls.hosted?.http?.firstOrNull()?.let { "${hostedRpcUrl ?: it}/?appId=$appId" }
                ?: rpcUrls.infura?.http?.firstOrNull()?.let { "$it/YOUR_INFURA_PROJECT_ID" }
                ?: rpcUrls.http.http.firstOrNull()

        // Reached only when all three steps yield null. Every branch above supplies a non-empty
        // plain http list, so with these configs this path is taken only if a config loses that
        // entry.
        if (rpcUrl == null) {
            // The log text and the failure message match word for word, so a log line can be
            // paired with the error the caller received.
            logger.error("No RPC URL found for chain: ${chain.name}")
            // The failure returned is a WalletError whose message names the chain. handleRequest
            // passes it straight back to its own caller without sending anything.
            return Result.failure(WalletError("No RPC URL found for chain: ${chain.name}", false))
        }

        // Logs the exact URL the request will use, including any appended appId query or Infura
        // suffix, on every successful resolution.
        logger.info("Selected RPC endpoint: $rpcUrl")
        // The returned string is final: handleRequest posts to it as is and adds no further path
        // or query.
        return Result.success(rpcUrl)
    }

    /**
     * Handles a JSON-RPC request for an Ethereum-compatible chain.
     *
     * @param request The JSON-RPC request to handle.
     * @param chainKey The chain to send the request to.
     * @return The JSON-RPC response from the RPC provider.
     */
    suspend fun handleRequest(request: RpcRequest, chainKey: ChainKey.Ethereum): Result<RpcConfig> {
        // Only the method name is logged at this point. The full body is logged at debug level
        // once it has been built.
        logger.info("Handling JSON-RPC request: ${request.method}")

        // getOrElse is inline, so the return inside its lambda exits handleRequest itself with the
        // resolution failure, and no network work happens. Because the parameter type is
        // ChainKey.Ethereum, the URL here always comes from the Ethereum branch of resolveRpcUrl.
        val rpcUrl = resolveRpcUrl(chainKey)
            .getOrElse { error ->
                return Result.failure(error)
            }

        // The body that is sent is a new RpcRequest built from the incoming method and params.
        // This object, not request itself, is logged and serialized.
        val rpcContent = RpcRequest(
            method = request.method,
            params = request.params
        )

        // Logs the body through its string form at debug level, before the connectivity check. The
        // body therefore appears in logs even when no request is sent.
        logger.debug("Request body: $rpcContent")

        // No request is sent while the device is offline
        val networkResult =
            if (transport.statusProvider.status() is NetworkStatus.Disconnected) {
                // The offline result bypasses the HTTP client entirely. It still flows into the
                // same toResult conversion below, so callers see it as an ordinary failed Result
                // rather than an exception.
                NoNetworkError.INSTANCE
            } else {
                // The client is read from the provider on each call rather than stored in a field,
                // so each request uses whatever client the provider returns at that moment.
                val httpClient = transport.httpClientProvider.httpClient
                // The catch clauses below cover only the post call. Decoding of a received body
                // has its own runCatching, so a decode failure there becomes a GenericError and
                // never reaches these clauses.
                try {
                    // Sends a POST to the resolved URL. The lambda configures the request builder
                    // before the request goes out.
                    val response = httpClient.post(rpcUrl) {
                        // authorize receives the request builder along with DefaultRequestOptions
                        // and applies its changes before the content type and body are set.
                        transport.authorize(this, DefaultRequestOptions)
                        // Ktor serializes a non-string body through a content-negotiation
                        // converter matched to the request content type. Marking the request as
                        // JSON selects a JSON converter for the RpcRequest passed to setBody.
                        contentType(ContentType.Application.Json)
                        // Hands the RpcRequest object to Ktor, which serializes it when the
                        // request is sent. Errors raised while encoding it surface from post and
                        // are handled by the catch clauses below.
                        setBody(rpcContent)
                    }
                    // Decodes the reply as RpcResponseData. Success wraps the decoded value. Any
                    // throwable from decoding becomes a GenericError carrying that throwable as
                    // its cause, instead of propagating to the caller.
                    runCatching { response.body<RpcResponseData>() }.fold(
                        onSuccess = { Success(it) },
                        onFailure = { GenericError("The was an issue decoding the network response.", it) },
                    )
                } catch (e: ResponseException) {
                    // Reads the failed response body as the error-response type on a best-effort
                    // basis. A body that cannot be decoded gives null rather than throwing, so an
                    // HttpError is still built.
                    val errorResponse = runCatching { e.response.body<LanviraHttpErrorResponse>() }.getOrNull()
                    // The HttpError carries the numeric status, the parsed body or null, the
                    // original exception and a message. The message comes from the body's error
                    // field and falls back to "Something went wrong". For example, a 401 with an
                    // unparsable body gives status 401 with the fallback message.
                    HttpError(
                        e.response.status.value,
                        errorResponse,
                        e,
                        errorResponse?.error ?: "Something went wrong",
                    )
                } catch (e: SerializationException) {
                    // Catches serialization failures raised by the post call itself. Failures from
                    // decoding a received body were already turned into GenericError by the
                    // runCatching above.
                    SerializationError("Something went wrong while serializing the response", e)
                } catch (e: CancellationException) {
                    // Rethrows cancellation so the calling coroutine is cancelled rather than
                    // handed a failure value. This clause must stay above the Exception clause,
                    // because CancellationException is an Exception and catch clauses are tried in
                    // order.
                    throw e
                } catch (e: Exception) {
                    // Any remaining exception from the call becomes a GenericError with the
                    // exception kept as its cause, so the method returns a failed Result rather
                    // than throwing.
                    GenericError("Something went wrong", e)
                }
            }

        // Casts the branch result to NetworkResult of RpcResponseData and converts it to a Kotlin
        // Result. If the conversion yields a failure, the inline getOrElse returns that error from
        // handleRequest unchanged.
        val response = (networkResult as NetworkResult<RpcResponseData>).toResult()
            .getOrElse { error ->
                return Result.failure(error)
            }

        // A JSON-RPC error object takes precedence: if the response carries both an error and a
        // result, the error wins and its message is wrapped in a WalletError.
        response.error?.let { rpcError ->
            return Result.failure(WalletError("RPC error: ${rpcError.message}", false))
        }

        // On success, the original request's method is paired with the raw result value, so
        // callers can tell which call the result answers.
        response.result?.let { result ->
            return Result.success(RpcConfig(request.method, result))
        }

        // Reached when the body decoded successfully but has neither an error nor a non-null
        // result. A null result is therefore treated as missing rather than as a valid answer.
        return Result.failure(WalletError("RPC response missing result", false))
    }
}
