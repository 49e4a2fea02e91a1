/*
 * Singleton AnalyticsEvent named favourite_home_delete_selected, with favourite_edit as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteHomeDeleteSelectedEvent : AnalyticsEvent("favourite_home_delete_selected", "favourite_edit")
