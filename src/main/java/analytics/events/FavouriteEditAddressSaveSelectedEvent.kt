/*
 * Shares the name favourite_address_save_selected with FavouriteAddressSaveSelectedEvent; only the
 * favourite_edit argument differs.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteEditAddressSaveSelectedEvent :
    AnalyticsEvent("favourite_address_save_selected", "favourite_edit")
