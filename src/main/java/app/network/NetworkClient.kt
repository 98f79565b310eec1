package app.network

import app.core.ApiUrls
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.headers
import network.NetworkMonitor

/**
 * The SDK's HTTP client (httpClientProvider, see engine.lanviraHttpClient), its connectivity check
 * (statusProvider) and the headers each request gets. mfaToken gives the current MFA token, if any.
 */
class NetworkClient @JvmOverloads constructor(
    val statusProvider: NetworkMonitor,
    val httpClientProvider: KtorProvider,
    private val networkConfig: NetworkConfig,
    private val mfaToken: suspend () -> String? = { null },
) {
    /** Adds the access token of an Authorization, Origin, and the MFA token when there is one. */
    suspend fun authorize(builder: HttpRequestBuilder, auth: MfaRequestFactory) {
        if (auth is Authorization) {
            builder.bearerAuth(auth.accessToken)
        }
        if (auth is MfaAuthorization) builder.bearerAuth(auth.accessToken)
        val token = if (auth is MfaAuthorization) auth.mfaToken.ifEmpty { null } else mfaToken()
        builder.headers {
            // Origin is the API host: the API URL without "api/v1/" and trailing '/'.
            append("Origin", ApiUrls.apiUrl(networkConfig).removeSuffix("api/v1/").trimEnd('/'))
            if (token != null) {
                append("lanvira-mfa-token", token)
            }
        }
    }
}
