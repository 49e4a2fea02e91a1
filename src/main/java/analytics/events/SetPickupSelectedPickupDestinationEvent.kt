package analytics.events

import analytics.AnalyticsEvent

/**
 * Pickup field focused on pickup_destination; booking and pickup send the same name.
 */
object SetPickupSelectedPickupDestinationEvent : AnalyticsEvent("set_pickup_selected", "pickup_destination")
