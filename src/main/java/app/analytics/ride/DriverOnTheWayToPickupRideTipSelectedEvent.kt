/*
 * Singleton analytics event ride_tip_selected, context driver_on_the_way_to_pickup, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupRideTipSelectedEvent: AnalyticsEvent(
    name = "ride_tip_selected",
    context = "driver_on_the_way_to_pickup"
)
