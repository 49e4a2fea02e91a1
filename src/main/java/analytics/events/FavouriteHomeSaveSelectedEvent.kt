/*
 * Shares the name favourite_home_save_selected with FavouriteEditHomeSaveSelectedEvent; only the
 * favourite_add argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteHomeSaveSelectedEvent : AnalyticsEvent("favourite_home_save_selected", "favourite_add")
