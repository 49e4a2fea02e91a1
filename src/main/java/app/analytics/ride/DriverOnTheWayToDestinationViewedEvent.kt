/*
 * Singleton analytics event driver_on_the_way_to_destination_viewed, same-named context, no
 * property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToDestinationViewedEvent: AnalyticsEvent(
    name = "driver_on_the_way_to_destination_viewed",
    context = "driver_on_the_way_to_destination"
)
