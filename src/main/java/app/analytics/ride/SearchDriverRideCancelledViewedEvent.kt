/*
 * Singleton analytics event ride_cancelled_viewed, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverRideCancelledViewedEvent: AnalyticsEvent(
    name = "ride_cancelled_viewed",
    context = "search_driver"
)
