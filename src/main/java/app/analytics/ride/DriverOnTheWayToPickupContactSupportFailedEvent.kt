/*
 * Singleton analytics event contact_support_failed, context driver_on_the_way_to_pickup, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportFailedEvent: AnalyticsEvent(
    name = "contact_support_failed",
    context = "driver_on_the_way_to_pickup"
)
