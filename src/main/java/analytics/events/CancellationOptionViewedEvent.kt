/*
 * Singleton AnalyticsEvent named cancellation_option_viewed, with booking_history_details as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CancellationOptionViewedEvent : AnalyticsEvent("cancellation_option_viewed", "booking_history_details")
