package app.core

import app.network.NetworkConfig

object ApiUrls {
    /** The API base: the host setting followed by "api/v1/". */
    @JvmStatic
    fun apiUrl(config: NetworkConfig): String = config.baseUrl + "api/v1/"
}
