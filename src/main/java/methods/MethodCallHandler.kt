package methods

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** One call group of the "lanvira_flutter" channel. */
interface MethodCallHandler {
    /** Answers [call] and returns true when this group knows it; returns false otherwise. */
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean
}
