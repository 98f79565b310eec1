package handlers

import app.holder.AuthHolder
import app.media.codec.AuthMapper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import methods.MethodCallHandler

/**
 * The user-change calls: "addUserListener" starts sending each change of the signed-in user to Dart as
 * the method "onUserChanged" (the user map, or null when signed out, as SuspendAuthTask cases 13/14 emit
 * it); "removeUserListener" stops it.
 */
class EventHandler(private val scope: CoroutineScope, private val channel: MethodChannel) : MethodCallHandler {
    private var job: Job? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "addUserListener" -> {
                job?.cancel()
                job = scope.launch {
                    AuthHolder.clients.filterNotNull()
                        .flatMapLatest { client -> client.stateFlow.map { client.fetchResult() } }
                        .map { AuthMapper.toMap(it) }
                        .distinctUntilChanged()
                        .collect { user -> withContext(Dispatchers.Main) { channel.invokeMethod("onUserChanged", user) } }
                }
                result.success(null)
            }
            "removeUserListener" -> {
                job?.cancel()
                job = null
                result.success(null)
            }
            else -> return false
        }
        return true
    }
}
