/*
 * Singleton AnalyticsEvent named cancel_ride_confirm_selected, with booking_history_details as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CancelRideConfirmSelectedEvent : AnalyticsEvent("cancel_ride_confirm_selected", "booking_history_details")
