/*
 * Singleton AnalyticsEvent named add_calendar_succeeded, with booking_history_details as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddCalendarSucceededEvent : AnalyticsEvent("add_calendar_succeeded", "booking_history_details")
