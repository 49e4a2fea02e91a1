package analytics.events

import analytics.AnalyticsEvent

/**
 * Edit tap on the work favourite; shares favourite_edit with the delete events.
 */
object FavouriteWorkEditSelectedEvent : AnalyticsEvent("favourite_work_edit_selected", "favourite_edit")
