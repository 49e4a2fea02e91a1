/*
 * Singleton AnalyticsEvent named update_name_selected, with update_name_screen as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateNameSelectedEvent : AnalyticsEvent("update_name_selected", "update_name_screen")
