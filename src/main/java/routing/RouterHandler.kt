package routing

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import methods.MethodCallHandler

/** Hands each call of the channel to the first group that knows it; answers not-implemented otherwise. */
class RouterHandler(private val kind: Int, private val handlers: List<MethodCallHandler>) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (handlers.none { it.onMethodCall(call, result) }) {
            result.notImplemented()
        }
    }
}
