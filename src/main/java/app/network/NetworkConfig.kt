package app.network

/**
 * The API host setting. baseUrl ends in "/"; the API is under baseUrl + "api/v1/" (app.core.ApiUrls).
 * Default is the Production host of network.Environment; tests point baseUrl at a stand-in.
 */
data class NetworkConfig @JvmOverloads constructor(
    val baseUrl: String,
    /** The Solana cluster RPC node that signed transactions go to (TransactionSender); null: each cluster's own. */
    val clusterRpcUrl: String? = null,
    /** The Ethereum chain node that read calls go to (RpcHandler's hostedRpcUrl); null: the chain table's hosted endpoint. */
    val rpcUrl: String? = null,
) {
    /**
     * The embedded-wallet page (LanviraWebView's pageUrl). The API host serves it (auth.lanvira.io for
     * both in Production), so a set baseUrl moves the page with it; null keeps the environment's page.
     */
    val walletPageUrl: String? get() = if (baseUrl == Default.baseUrl) null else baseUrl

    companion object {
        @JvmField
        val Default = NetworkConfig("https://auth.lanvira.io/")
    }
}
