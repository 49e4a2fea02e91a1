/*
 * Singleton AnalyticsEvent named update_name_succeeded, with update_name_screen as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateNameSucceededEvent : AnalyticsEvent("update_name_succeeded", "update_name_screen")
