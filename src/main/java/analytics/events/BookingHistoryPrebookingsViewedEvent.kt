/*
 * Singleton AnalyticsEvent named booking_history_prebookings_viewed, with booking_history as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryPrebookingsViewedEvent : AnalyticsEvent("booking_history_prebookings_viewed", "booking_history")
