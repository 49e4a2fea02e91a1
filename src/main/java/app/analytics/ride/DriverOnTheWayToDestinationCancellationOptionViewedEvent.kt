/*
 * Singleton analytics event named cancellation_option_viewed, with context
 * driver_on_the_way_to_destination and no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object DriverOnTheWayToDestinationCancellationOptionViewedEvent: AnalyticsEvent(
    name = "cancellation_option_viewed",
    context = "driver_on_the_way_to_destination"
)
