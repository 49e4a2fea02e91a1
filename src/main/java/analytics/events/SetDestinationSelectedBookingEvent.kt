package analytics.events

import analytics.AnalyticsEvent

/**
 * Destination marker tap on booking; pickup and pickup_destination send the same name.
 */
object SetDestinationSelectedBookingEvent : AnalyticsEvent("set_destination_selected", "booking")
