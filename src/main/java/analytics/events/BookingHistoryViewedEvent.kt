/*
 * Singleton AnalyticsEvent named booking_history_viewed, with booking_history as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryViewedEvent : AnalyticsEvent("booking_history_viewed", "booking_history")
