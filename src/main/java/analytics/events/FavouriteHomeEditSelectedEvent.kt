package analytics.events

import analytics.AnalyticsEvent

/**
 * Edit tap on the home favourite; shares favourite_edit with the delete events.
 */
object FavouriteHomeEditSelectedEvent : AnalyticsEvent("favourite_home_edit_selected", "favourite_edit")
