package analytics.events

import analytics.AnalyticsEvent

/**
 * Saved address chosen on pickup; settings and pickup_destination send the same name.
 */
object FavouriteAddressSelectedPickupEvent : AnalyticsEvent("favourite_address_selected", "pickup")
