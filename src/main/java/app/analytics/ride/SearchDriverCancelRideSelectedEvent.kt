/*
 * Singleton analytics event cancel_ride_selected, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverCancelRideSelectedEvent: AnalyticsEvent(
    name = "cancel_ride_selected",
    context = "search_driver"
)
