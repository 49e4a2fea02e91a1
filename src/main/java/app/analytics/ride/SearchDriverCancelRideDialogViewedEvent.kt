/*
 * Singleton analytics event cancel_ride_dialog_viewed, context search_driver, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object SearchDriverCancelRideDialogViewedEvent: AnalyticsEvent(
    name = "cancel_ride_dialog_viewed",
    context = "search_driver"
)
