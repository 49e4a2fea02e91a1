/*
 * Singleton AnalyticsEvent named prebook_cancel_selected, with booking_history_details as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookCancelSelectedEvent : AnalyticsEvent("prebook_cancel_selected", "booking_history_details")
