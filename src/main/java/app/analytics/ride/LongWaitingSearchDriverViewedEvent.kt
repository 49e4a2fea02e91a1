/*
 * Singleton analytics event search_driver_long_waiting_viewed, context long_waiting_time, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingSearchDriverViewedEvent: AnalyticsEvent(
    name = "search_driver_long_waiting_viewed",
    context = "long_waiting_time"
)
