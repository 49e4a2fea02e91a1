package analytics.events

import analytics.AnalyticsEvent

/**
 * Work favourite chosen on pickup; settings and pickup_destination send the same name.
 */
object FavouriteWorkSelectedPickupEvent : AnalyticsEvent("favourite_work_selected", "pickup")
