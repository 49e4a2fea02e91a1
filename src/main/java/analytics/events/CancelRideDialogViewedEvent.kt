/*
 * Singleton AnalyticsEvent named cancel_ride_dialog_viewed, with booking_history_details as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CancelRideDialogViewedEvent : AnalyticsEvent("cancel_ride_dialog_viewed", "booking_history_details")
