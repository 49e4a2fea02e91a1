/*
 * Singleton analytics event call_icon_selected, context driver_on_the_way_to_pickup, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupCallIconSelectedEvent: AnalyticsEvent(
    name = "call_icon_selected",
    context = "driver_on_the_way_to_pickup"
)
