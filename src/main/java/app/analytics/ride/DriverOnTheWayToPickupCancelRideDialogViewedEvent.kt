/*
 * Singleton analytics event cancel_ride_dialog_viewed, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupCancelRideDialogViewedEvent: AnalyticsEvent(
    name = "cancel_ride_dialog_viewed",
    context = "driver_on_the_way_to_pickup"
)
