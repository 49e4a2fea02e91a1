/*
 * Singleton AnalyticsEvent named booking_history_booking_selected, with booking_history as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryBookingSelectedEvent : AnalyticsEvent("booking_history_booking_selected", "booking_history")
