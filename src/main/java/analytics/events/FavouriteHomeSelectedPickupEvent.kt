package analytics.events

import analytics.AnalyticsEvent

/**
 * Home favourite chosen on pickup; settings and pickup_destination send the same name.
 */
object FavouriteHomeSelectedPickupEvent : AnalyticsEvent("favourite_home_selected", "pickup")
