package analytics.events

import analytics.AnalyticsEvent

/**
 * Work favourite chosen on pickup_destination; settings and pickup send the same name.
 */
object FavouriteWorkSelectedPickupDestinationEvent : AnalyticsEvent("favourite_work_selected", "pickup_destination")
