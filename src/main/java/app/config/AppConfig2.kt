package app.config

import app.network.DefaultRequestOptions
import app.network.NetworkClient
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.resources.href
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import logging.Logger2

/**
 * The app-config repository ("...RealAppConfigRepository"): the app's config from the app-config
 * endpoint (AppConfigResource, "apps/{appId}"), fetched on the first lookup and kept.
 */
class AppConfig2(
    private val appId: String,
    private val logger: Logger2,
    private val networkClient: NetworkClient,
) {
    private val json = Json { ignoreUnknownKeys = true }
    private val mutex = Mutex()
    private var config: AppConfig? = null

    /** The app's config; a failed fetch is thrown and tried again on the next lookup. */
    suspend fun lookup(): AppConfig = mutex.withLock {
        config ?: run {
            val httpClient = networkClient.httpClientProvider.httpClient
            val response = httpClient.get {
                href(httpClient.plugin(Resources).resourcesFormat, AppConfigResourceSerializer.INSTANCE, AppConfigResource(appId), url)
                networkClient.authorize(this, DefaultRequestOptions)
            }
            val fetched = json.decodeFromString(AppConfigSerializer.INSTANCE, response.bodyAsText()) as AppConfig
            logger.debug("App config: $fetched")
            config = fetched
            fetched
        }
    }
}
