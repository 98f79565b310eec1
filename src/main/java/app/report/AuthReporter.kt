package app.report

import android.os.Handler
import android.os.Looper
import app.callback.AuthCallback

/** Answers a Flutter call on the main thread, as Flutter requires. */
object AuthReporter {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun reportSuccess(callback: AuthCallback, value: Any?) {
        main.post { callback.onSuccess(value) }
    }

    @JvmStatic
    fun reportError(callback: AuthCallback, code: String, message: String?, details: Any?) {
        main.post { callback.onFailure(code, message, details) }
    }
}
