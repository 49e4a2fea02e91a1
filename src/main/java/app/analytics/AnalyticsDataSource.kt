package app.analytics

import analytics.AnalyticsEvent

/**
 * Sends analytics events to the tracker.
 */
interface AnalyticsDataSource {

    /**
     * Sends [event], with [properties] added to the event's own (for example the data of the
     * intent that opened the app).
     */
    suspend fun track(event: AnalyticsEvent, properties: Map<String, String> = emptyMap())
}
