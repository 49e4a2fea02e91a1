/*
 * Singleton AnalyticsEvent named favourite_home_selected, with settings as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteHomeSelectedEvent : AnalyticsEvent("favourite_home_selected", "settings")
