package analytics.events

import analytics.AnalyticsEvent

/**
 * Edit tap on a saved address; shares favourite_edit with the delete events.
 */
object FavouriteAddressEditSelectedEvent : AnalyticsEvent("favourite_address_edit_selected", "favourite_edit")
