package analytics.events

import analytics.AnalyticsEvent

/**
 * Saved address chosen on pickup_destination; settings and pickup send the same name.
 */
object FavouriteAddressSelectedPickupDestinationEvent : AnalyticsEvent("favourite_address_selected", "pickup_destination")
