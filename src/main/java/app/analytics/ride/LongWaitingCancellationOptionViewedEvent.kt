/*
 * Singleton analytics event cancellation_option_viewed, context long_waiting_time, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingCancellationOptionViewedEvent: AnalyticsEvent(
    name = "cancellation_option_viewed",
    context = "long_waiting_time"
)
