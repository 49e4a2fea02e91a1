/*
 * Singleton AnalyticsEvent named booking_history_prebooking_details_viewed, with
 * booking_history_details as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BookingHistoryPrebookingDetailsViewedEvent :
    AnalyticsEvent("booking_history_prebooking_details_viewed", "booking_history_details")
