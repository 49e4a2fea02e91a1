/*
 * Singleton analytics event contact_support_selected, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportSelectedEvent: AnalyticsEvent(
    name = "contact_support_selected",
    context = "driver_on_the_way_to_pickup"
)
