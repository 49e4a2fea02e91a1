/*
 * Singleton AnalyticsEvent named side_menu_viewed, with side_menu as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object SideMenuViewedEvent : AnalyticsEvent("side_menu_viewed", "side_menu")
