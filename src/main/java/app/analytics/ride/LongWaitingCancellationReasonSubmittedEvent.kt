/*
 * Analytics event cancellation_option_submitted under the long_waiting_time context; the given
 * reason's key value and text fill the property's key and value.
 */
package app.analytics.ride

import cancellation.CancellationReason
import analytics.AnalyticsEvent
import analytics.EventProperty

data class LongWaitingCancellationReasonSubmittedEvent(
    val cancellationReason: CancellationReason
) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    context = "long_waiting_time",
    property = EventProperty(
        key = cancellationReason.key.value,
        value = cancellationReason.text
    )
)
