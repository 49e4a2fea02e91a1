/*
 * Singleton analytics event driver_on_the_way_to_pickup_viewed, same-named context, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupViewedEvent : AnalyticsEvent(
    name = "driver_on_the_way_to_pickup_viewed",
    context = "driver_on_the_way_to_pickup"
)
