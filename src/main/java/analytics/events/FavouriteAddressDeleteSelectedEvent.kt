/*
 * Singleton AnalyticsEvent named favourite_address_delete_selected, with favourite_edit as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent("favourite_address_delete_selected", "favourite_edit")
