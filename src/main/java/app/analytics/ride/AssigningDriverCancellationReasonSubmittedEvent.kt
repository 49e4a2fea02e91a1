/*
 * Analytics event for a cancellation reason submitted under the search_driver context; the
 * reason's key value and text become the event property's key and value.
 */
package app.analytics.ride

import cancellation.CancellationReason
import analytics.AnalyticsEvent
import analytics.EventProperty

data class AssigningDriverCancellationReasonSubmittedEvent(
    val cancellationReason: CancellationReason
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    context = "search_driver",
    property = EventProperty(
        key = cancellationReason.key.value,
        value = cancellationReason.text
    )
)
