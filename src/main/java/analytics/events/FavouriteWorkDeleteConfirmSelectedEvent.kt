/*
 * Singleton AnalyticsEvent named favourite_work_delete_confirm_selected, with favourite_edit as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteWorkDeleteConfirmSelectedEvent :
    AnalyticsEvent("favourite_work_delete_confirm_selected", "favourite_edit")
