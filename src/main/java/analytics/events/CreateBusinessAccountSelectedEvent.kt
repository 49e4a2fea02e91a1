/*
 * Singleton AnalyticsEvent named create_business_account_selected, with side_menu as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CreateBusinessAccountSelectedEvent : AnalyticsEvent("create_business_account_selected", "side_menu")
