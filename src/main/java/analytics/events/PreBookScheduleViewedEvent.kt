package analytics.events

import analytics.AnalyticsEvent

/**
 * Prebook schedule shown; name and context both name that screen.
 */
object PreBookScheduleViewedEvent : AnalyticsEvent("pre_book_schedule_viewed", "pre_book_schedule")
