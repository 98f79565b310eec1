package flags

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import methods.MethodCallHandler

/** Takes the listed calls ("setPubDevVersion": the Dart package's version) and answers them with null. */
class FeatureFlagHandler(private val calls: Set<String>) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        if (call.method !in calls) return false
        result.success(null)
        return true
    }
}
