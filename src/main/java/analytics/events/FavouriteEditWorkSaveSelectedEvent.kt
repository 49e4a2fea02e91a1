/*
 * Shares the name favourite_work_save_selected with FavouriteAddWorkSaveSelectedEvent; only the
 * favourite_edit argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteEditWorkSaveSelectedEvent : AnalyticsEvent("favourite_work_save_selected", "favourite_edit")
