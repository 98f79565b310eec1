package handlers

import android.content.Context
import app.holder.AuthHolder
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import methods.MethodCallHandler

/**
 * The embedded-wallet call group (WebView page, wallet RPC). Its operations are not in the build yet, so
 * it takes no calls: the router answers them not-implemented.
 */
class WalletHandler(private val context: Context, private val channel: MethodChannel, private val scope: CoroutineScope) : MethodCallHandler {
    init {
        // The plugin's application context: the configure call builds the SDK client with it.
        AuthHolder.context = context
        AuthHolder.channel = channel
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean = false
}
