/*
 * Singleton AnalyticsEvent named create_favourite_selected, with settings as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CreateFavouriteSelectedEvent : AnalyticsEvent("create_favourite_selected", "settings")
