/*
 * Singleton AnalyticsEvent named add_calendar_selected, with booking_history_details as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddCalendarSelectedEvent : AnalyticsEvent("add_calendar_selected", "booking_history_details")
