package analytics.events

import analytics.AnalyticsEvent

/**
 * Home favourite chosen on pickup_destination; settings and pickup send the same name.
 */
object FavouriteHomeSelectedPickupDestinationEvent : AnalyticsEvent("favourite_home_selected", "pickup_destination")
