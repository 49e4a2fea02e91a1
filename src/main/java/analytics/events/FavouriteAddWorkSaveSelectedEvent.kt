/*
 * Shares the name favourite_work_save_selected with FavouriteEditWorkSaveSelectedEvent; only the
 * favourite_add argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddWorkSaveSelectedEvent : AnalyticsEvent("favourite_work_save_selected", "favourite_add")
