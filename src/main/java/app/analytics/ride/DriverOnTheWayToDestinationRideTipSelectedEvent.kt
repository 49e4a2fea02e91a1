/*
 * Singleton analytics event ride_tip_selected, context driver_on_the_way_to_destination, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToDestinationRideTipSelectedEvent: AnalyticsEvent(
    name = "ride_tip_selected",
    context = "driver_on_the_way_to_destination"
)
