/*
 * Singleton analytics event ride_cancelled_viewed, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupRideCancelledViewedEvent: AnalyticsEvent(
    name = "ride_cancelled_viewed",
    context = "driver_on_the_way_to_pickup"
)
