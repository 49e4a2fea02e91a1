/*
 * Singleton AnalyticsEvent named favourite_address_selected, with settings as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddressSelectedEvent : AnalyticsEvent("favourite_address_selected", "settings")
