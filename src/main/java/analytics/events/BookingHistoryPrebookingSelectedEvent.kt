/*
 * Singleton AnalyticsEvent named booking_history_prebooking_selected, with booking_history as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryPrebookingSelectedEvent : AnalyticsEvent("booking_history_prebooking_selected", "booking_history")
