/*
 * Receives info messages, sync offset and delay results, and errors with their throwables.
 */
package app.kronos

internal interface KronosLogger {
    fun logInfo(message: String)
    fun logSyncResult(offset: Long, delay: Long)
    fun logError(message: String, throwable: Throwable)
}
