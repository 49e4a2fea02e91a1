package analytics.events

import analytics.AnalyticsEvent

/**
 * Pickup marker tap on pickup; booking and pickup_destination send the same name.
 */
object SetPickupSelectedPickupEvent : AnalyticsEvent("set_pickup_selected", "pickup")
