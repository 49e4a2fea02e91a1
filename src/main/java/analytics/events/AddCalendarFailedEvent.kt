/*
 * Singleton AnalyticsEvent named add_calendar_failed, with booking_history_details as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddCalendarFailedEvent : AnalyticsEvent("add_calendar_failed", "booking_history_details")
