/*
 * Singleton AnalyticsEvent named favourite_limit_dialog_viewed, with favourite_add as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouriteLimitDialogViewedEvent : AnalyticsEvent("favourite_limit_dialog_viewed", "favourite_add")
