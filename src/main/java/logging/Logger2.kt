package logging

import android.util.Log

/** The SDK's logger: each line goes to Android's log under the SDK's tag. */
open class Logger2(private val tag: String = "Lanvira") {
    fun verbose(message: String) { Log.v(tag, message) }

    fun debug(message: String) { Log.d(tag, message) }

    fun info(message: String) { Log.i(tag, message) }

    fun log(message: String) { Log.i(tag, message) }

    fun warn(message: String) { Log.w(tag, message) }

    fun error(message: String) { Log.e(tag, message) }

    fun error(message: String, error: Throwable?) { Log.e(tag, message, error) }
}
