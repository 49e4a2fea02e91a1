/*
 * Singleton AnalyticsEvent named favourites_settings_viewed, with settings as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object FavouritesSettingsViewedEvent : AnalyticsEvent("favourites_settings_viewed", "settings")
