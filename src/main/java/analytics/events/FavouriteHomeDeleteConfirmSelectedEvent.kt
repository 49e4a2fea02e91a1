/*
 * Singleton AnalyticsEvent named favourite_home_delete_confirm_selected, with favourite_edit as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteHomeDeleteConfirmSelectedEvent : AnalyticsEvent("favourite_home_delete_confirm_selected", "favourite_edit")
