/*
 * Singleton AnalyticsEvent named favourite_address_delete_confirm_selected, with favourite_edit as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteAddressDeleteConfirmSelectedEvent :
    AnalyticsEvent("favourite_address_delete_confirm_selected", "favourite_edit")
