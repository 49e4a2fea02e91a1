package analytics.events

import analytics.AnalyticsEvent

/**
 * Destination field focused on pickup_destination; pickup sends the same name.
 */
object SetDestinationSelectedPickupDestinationEvent : AnalyticsEvent("set_destination_selected", "pickup_destination")
