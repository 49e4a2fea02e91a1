/*
 * Shares the name favourite_home_save_selected with FavouriteHomeSaveSelectedEvent; only the
 * favourite_edit argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteEditHomeSaveSelectedEvent : AnalyticsEvent("favourite_home_save_selected", "favourite_edit")
