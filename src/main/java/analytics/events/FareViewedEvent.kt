package analytics.events

import analytics.AnalyticsEvent

/**
 * Fare shown on the booking form, logged on booking.
 */
object FareViewedEvent : AnalyticsEvent("fare_viewed", "booking")
