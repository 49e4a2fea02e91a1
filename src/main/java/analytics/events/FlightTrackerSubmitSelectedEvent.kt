package analytics.events

import analytics.AnalyticsEvent

/**
 * Submit in the flight-number dialog of the booking form, logged on booking.
 */
object FlightTrackerSubmitSelectedEvent : AnalyticsEvent("flight_tracker_submit_selected", "booking")
