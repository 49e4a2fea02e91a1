package dispatch

import analytics.AnalyticsEvent

/**
 * Sends an [AnalyticsEvent] to the analytics tracker. View models call it from a coroutine, off the main
 * thread.
 */
interface DispatcherRunner {
    suspend fun dispatch(event: AnalyticsEvent)
}
