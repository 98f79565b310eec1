package app.callback

import io.flutter.plugin.common.MethodChannel

/** The answer sink of one Flutter call: it answers the call's MethodChannel.Result once. */
class AuthCallback(private val result: MethodChannel.Result) {
    fun onSuccess(value: Any?) = result.success(value)

    fun onFailure(code: String, message: String?, details: Any?) = result.error(code, message, details)
}
