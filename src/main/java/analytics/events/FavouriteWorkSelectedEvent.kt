/*
 * Singleton AnalyticsEvent named favourite_work_selected, with settings as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteWorkSelectedEvent : AnalyticsEvent("favourite_work_selected", "settings")
