/*
 * Singleton AnalyticsEvent named favourite_edit_viewed, with favourite_edit as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteEditViewedEvent : AnalyticsEvent("favourite_edit_viewed", "favourite_edit")
