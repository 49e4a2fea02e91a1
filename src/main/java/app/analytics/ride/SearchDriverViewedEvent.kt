/*
 * Singleton analytics event search_driver_viewed, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverViewedEvent: AnalyticsEvent(
    name = "search_driver_viewed",
    context = "search_driver"
)
