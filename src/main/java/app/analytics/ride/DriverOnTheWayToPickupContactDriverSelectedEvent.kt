/*
 * Singleton analytics event contact_driver_selected, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupContactDriverSelectedEvent: AnalyticsEvent(
    name = "contact_driver_selected",
    context = "driver_on_the_way_to_pickup"
)
