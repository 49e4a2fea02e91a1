package analytics.events

import analytics.AnalyticsEvent

/**
 * Pickup screen shown; name and context both name that screen.
 */
object PickupViewedEvent : AnalyticsEvent("pickup_viewed", "pickup")
