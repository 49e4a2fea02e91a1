package analytics.events

import analytics.AnalyticsEvent
import analytics.EventProperty
import cancellation.CancellationReason

/**
 * Reason submitted when cancelling a prebooking, logged on booking_history_details; the property holds
 * the reason's key value and text.
 */
data class CancellationOptionSubmittedEvent(val cancellationReason: CancellationReason) : AnalyticsEvent("cancellation_option_submitted", "booking_history_details", property = EventProperty(cancellationReason.key.value, cancellationReason.text))
