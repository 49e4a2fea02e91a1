/*
 * Singleton AnalyticsEvent named favourite_add_viewed, with favourite_add as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddViewedEvent : AnalyticsEvent("favourite_add_viewed", "favourite_add")
