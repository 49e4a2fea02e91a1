/*
 * Singleton analytics event cancellation_option_viewed, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverCancellationOptionViewedEvent: AnalyticsEvent(
    name = "cancellation_option_viewed",
    context = "search_driver"
)
