/*
 * Analytics event cancellation_option_submitted under driver_on_the_way_to_pickup; the given
 * reason's key value and text fill the property's key and value.
 */
package app.analytics.ride

import cancellation.CancellationReason
import analytics.AnalyticsEvent
import analytics.EventProperty

data class DriverOnTheWayToPickupCancellationReasonSubmittedEvent(
    val cancellationReason: CancellationReason
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    context = "driver_on_the_way_to_pickup",
    property = EventProperty(
        key = cancellationReason.key.value,
        value = cancellationReason.text
    )
)
