package app.holder

import android.content.Context
import app.client2.LanviraClient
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
}
