/*
 * Singleton analytics event cancel_ride_confirm_selected, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverCancelRideConfirmSelectedEvent: AnalyticsEvent(
    name = "cancel_ride_confirm_selected",
    context = "search_driver"
)
