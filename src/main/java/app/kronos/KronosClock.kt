/*
 * Read-only source of the current POSIX time and the time since the last NTP sync.
 */
package app.kronos

internal interface KronosClock {
    val posixTimeMs: Long
    val timeSinceLastNtpSyncMs: Long
}
