package analytics.events

import analytics.AnalyticsEvent

/**
 * Pickup marker tap on booking; pickup and pickup_destination send the same name.
 */
object SetPickupSelectedBookingEvent : AnalyticsEvent("set_pickup_selected", "booking")
