/*
 * Builds the HTTP client that the SDK's API calls go through. RequestDefaults is installed as the
 * DefaultRequest block, so every request starts at the configured API URL with the app-id header
 * and, when given, the client-id and native-app-identifier headers. The factory function combines
 * it with OkHttp, timeouts, typed resources, a logging plugin and lenient JSON, then wraps the
 * client in a KtorProvider.
 */
package engine

import app.core.ApiUrls
import app.network.KtorProvider
import app.network.NetworkConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Settings every API request starts from: the API base URL and the app's id headers. */
class RequestDefaults(
    private val networkConfig: NetworkConfig,
    private val appId: String,
    private val clientId: String?,
    private val appName: String?,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.url(ApiUrls.apiUrl(networkConfig))
        builder.header("lanvira-app-id", appId)
        // A null clientId or appName leaves its header out entirely rather than sending an empty
        // value.
        if (clientId != null) {
            builder.header("lanvira-client-id", clientId)
        }
        if (appName != null) {
            builder.header("lanvira-native-app-identifier", appName)
        }
    }
}

/**
 * The SDK's HTTP client as app.di.ServiceFactory (case 4) builds it: OkHttp, non-2xx answers thrown
 * (expectSuccess), timeouts, typed resources, a request logger, the request defaults and JSON.
 */
fun lanviraHttpClient(
    networkConfig: NetworkConfig,
    appId: String,
    clientId: String?,
    appName: String?,
    log: (String) -> Unit,
): KtorProvider {
    // The plugin logs only the URL and method of each outgoing request, through the log function
    // the caller passes.
    val customLoggerPlugin = createClientPlugin("CustomLoggerPlugin") {
        onRequest { request, _ ->
            log(
                """
                ============= API REQUEST ==============
                ${request.url.buildString()} => ${request.method.value}
                =============END API REQUEST============
                """.trimIndent(),
            )
        }
    }
    val requestDefaults = RequestDefaults(networkConfig, appId, clientId, appName)
    val client = HttpClient(OkHttp) {
        // With expectSuccess a non-2xx response throws, so callers see failures as exceptions
        // rather than as response objects.
        expectSuccess = true
        install(HttpTimeout) {
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
        }
        install(Resources)
        install(customLoggerPlugin)
        install(DefaultRequest) { requestDefaults(this) }
        install(ContentNegotiation) {
            // ignoreUnknownKeys lets responses carry fields the models don't declare without
            // failing decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }
    return KtorProvider(client)
}
