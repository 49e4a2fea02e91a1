/*
 * Singleton analytics event contact_support_succeeded, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportSucceededEvent: AnalyticsEvent(
    name = "contact_support_succeeded",
    context = "driver_on_the_way_to_pickup"
)
