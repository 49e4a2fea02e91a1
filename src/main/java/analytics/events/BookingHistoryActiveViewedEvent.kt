/*
 * Singleton AnalyticsEvent named booking_history_active_viewed, with booking_history as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryActiveViewedEvent : AnalyticsEvent("booking_history_active_viewed", "booking_history")
