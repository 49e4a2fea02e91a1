/*
 * Singleton AnalyticsEvent named create_personal_account_selected, with side_menu as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CreatePersonalAccountSelectedEvent : AnalyticsEvent("create_personal_account_selected", "side_menu")
