/*
 * Singleton analytics event ride_cancelled_viewed, context long_waiting_time, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingRideCancelledViewedEvent: AnalyticsEvent(
    name = "ride_cancelled_viewed",
    context = "long_waiting_time"
)
