package analytics.events

import analytics.AnalyticsEvent

/**
 * Note-to-driver tap on the booking form, logged on booking.
 */
object NoteToDriverSelectedEvent : AnalyticsEvent("note_to_driver_selected", "booking")
