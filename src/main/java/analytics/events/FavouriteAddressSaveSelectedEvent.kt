/*
 * Shares the name favourite_address_save_selected with FavouriteEditAddressSaveSelectedEvent; only
 * the favourite_add argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddressSaveSelectedEvent : AnalyticsEvent("favourite_address_save_selected", "favourite_add")
