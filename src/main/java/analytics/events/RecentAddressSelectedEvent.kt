package analytics.events

import analytics.AnalyticsEvent

/**
 * Recent address chosen on pickup_destination.
 */
object RecentAddressSelectedEvent : AnalyticsEvent("recent_address_selected", "pickup_destination")
