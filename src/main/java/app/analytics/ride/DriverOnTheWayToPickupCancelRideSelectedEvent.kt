/*
 * Singleton analytics event cancel_ride_selected, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupCancelRideSelectedEvent: AnalyticsEvent(
    name = "cancel_ride_selected",
    context = "driver_on_the_way_to_pickup"
)
