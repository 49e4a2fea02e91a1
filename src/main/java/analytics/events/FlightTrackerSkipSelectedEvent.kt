package analytics.events

import analytics.AnalyticsEvent

/**
 * Skip in the flight-number dialog of the booking form, logged on booking.
 */
object FlightTrackerSkipSelectedEvent : AnalyticsEvent("flight_tracker_skip_selected", "booking")
