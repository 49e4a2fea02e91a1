/*
 * Singleton AnalyticsEvent named booking_history_details_viewed, with booking_history_details as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryDetailsViewedEvent : AnalyticsEvent("booking_history_details_viewed", "booking_history_details")
