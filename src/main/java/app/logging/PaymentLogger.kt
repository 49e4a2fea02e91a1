package app.logging

import android.util.Log

/**
 * Writes tagged messages to the Android log at debug, warning or error level.
 */
object PaymentLogger {

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
