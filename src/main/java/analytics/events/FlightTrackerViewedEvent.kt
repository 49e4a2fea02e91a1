package analytics.events

import analytics.AnalyticsEvent

/**
 * Flight-number dialog shown over the booking form, logged on booking.
 */
object FlightTrackerViewedEvent : AnalyticsEvent("flight_tracker_viewed", "booking")
