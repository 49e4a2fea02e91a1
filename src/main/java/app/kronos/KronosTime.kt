/*
 * Immutable pair of a POSIX time and an optional time since the last NTP sync.
 */
package app.kronos

internal data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?
)
