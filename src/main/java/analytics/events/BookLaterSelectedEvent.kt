package analytics.events

import analytics.AnalyticsEvent

/**
 * Book-later tap on the booking form, logged on booking.
 */
object BookLaterSelectedEvent : AnalyticsEvent("book_later_selected", "booking")
