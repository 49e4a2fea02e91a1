/*
 * Singleton AnalyticsEvent named change_account_selected, with side_menu as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object ChangeAccountSelectedEvent : AnalyticsEvent("change_account_selected", "side_menu")
