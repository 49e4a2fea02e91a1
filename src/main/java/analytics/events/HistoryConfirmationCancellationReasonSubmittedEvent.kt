/*
 * Unlike the singleton events, each instance carries one CancellationReason and turns its key
 * value and text into the EventProperty; data-class equality compares that reason.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventProperty
import cancellation.CancellationReason

data class HistoryConfirmationCancellationReasonSubmittedEvent(val cancellationReason: CancellationReason) : AnalyticsEvent("cancellation_option_submitted", "booking_history_details", property = EventProperty(cancellationReason.key.value, cancellationReason.text))
