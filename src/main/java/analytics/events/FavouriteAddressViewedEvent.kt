/*
 * Singleton AnalyticsEvent named favourite_address_viewed, with favourite_address as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddressViewedEvent : AnalyticsEvent("favourite_address_viewed", "favourite_address")
