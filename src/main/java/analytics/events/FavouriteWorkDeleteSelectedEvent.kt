/*
 * Singleton AnalyticsEvent named favourite_work_delete_selected, with favourite_edit as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteWorkDeleteSelectedEvent : AnalyticsEvent("favourite_work_delete_selected", "favourite_edit")
