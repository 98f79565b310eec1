package app.network

/**
 * The API host setting. baseUrl ends in "/"; the API is under baseUrl + "api/v1/" (app.core.ApiUrls).
 * Default is the Production host of network.Environment; tests point baseUrl at a stand-in.
 */
data class NetworkConfig(val baseUrl: String) {
    companion object {
        @JvmField
        val Default = NetworkConfig("https://auth.lanvira.io/")
    }
}
