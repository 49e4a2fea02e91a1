package app.logging

import android.util.Log

/**
 * Writes tagged messages to the Android log at info, warning or error level. [instance] is the
 * same object, for callers that reach the logger through it.
 */
object Logger {

    val instance: Logger
        get() = this

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.orEmpty(), throwable)
    }

    /** Logs a failure the caller carries on after, at error level. */
    fun log(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)
}

/**
 * The log tag for [owner]: its class's simple name (see [LogContextProvider.tagFor]).
 */
fun tagFor(owner: Any): String = LogContextProvider.tagFor(owner)
