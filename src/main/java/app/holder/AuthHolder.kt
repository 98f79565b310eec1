package app.holder

import android.content.Context
import app.client2.LanviraClient
import app.network.HttpError
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK instance the Flutter handlers and their operations read. The plugin's configure call
 * creates it from the LanviraConfig values that Dart sends.
 */
object AuthHolder {
    /** The application context the plugin was attached with. */
    @JvmStatic
    var context: Context? = null

    /** The plugin's "lanvira_flutter" channel, for the SDK's calls to Dart (the custom access token). */
    @JvmStatic
    var channel: MethodChannel? = null

    private val current = MutableStateFlow<LanviraClient?>(null)

    /** The configured client, null until configure has run. */
    @JvmStatic
    val clients: StateFlow<LanviraClient?> get() = current

    @JvmStatic
    var lanvira: LanviraClient
        get() = current.value ?: throw IllegalStateException("Lanvira SDK is not configured")
        set(value) {
            current.value = value
        }

    /**
     * The error code an SDK failure carries for Flutter: the API's own code from an HTTP error body.
     * Null when there is none, and the operation answers its own code.
     */
    @JvmStatic
    fun errorCode(error: Throwable): String? = (error as? HttpError)?.body?.code
}
