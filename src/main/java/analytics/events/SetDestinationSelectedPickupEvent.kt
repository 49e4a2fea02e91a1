package analytics.events

import analytics.AnalyticsEvent

/**
 * Set-destination tap on pickup; pickup_destination sends the same name.
 */
object SetDestinationSelectedPickupEvent : AnalyticsEvent("set_destination_selected", "pickup")
