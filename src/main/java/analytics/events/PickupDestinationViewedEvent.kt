package analytics.events

import analytics.AnalyticsEvent

/**
 * Pickup and destination search shown; name and context both name that screen.
 */
object PickupDestinationViewedEvent : AnalyticsEvent("pickup_destination_viewed", "pickup_destination")
