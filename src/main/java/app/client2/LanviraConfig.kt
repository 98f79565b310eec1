package app.client2

import app.network.NetworkConfig
import logging.LoggingConfig
import token.TokenProvider

/** App ids that use the Staging environment; every other app id uses Production. */
val stagingAppIds: Set<String> = emptySet()

/**
 * The SDK's configuration, as LanviraClient reads it. networkConfig is the API host setting
 * (the code's default host unless given).
 */
class LanviraConfig(
    val appId: String,
    val clientId: String?,
    val logLevel: LoggingConfig = LoggingConfig.NONE,
    val settings: Any? = null,
    val featureEnabled: Boolean = false,
    val authConfig: AuthConfig = AuthConfig(),
    val networkConfig: NetworkConfig = NetworkConfig.Default,
) {
    /** How the app gives the SDK its users' access tokens (custom auth), if it does. */
    class AuthConfig(val tokenProvider: TokenProvider? = null)
}
