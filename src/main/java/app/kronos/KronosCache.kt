/*
 * Mutable store for an NTP time, an uptime and a cache time, with clear().
 */
package app.kronos

internal interface KronosCache {
    var ntpTimeMs: Long
    var uptimeMs: Long
    var cachedAtMs: Long
    fun clear()
}
