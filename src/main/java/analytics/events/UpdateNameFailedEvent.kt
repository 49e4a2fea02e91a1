/*
 * Singleton AnalyticsEvent named update_name_failed, with update_name_screen as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateNameFailedEvent : AnalyticsEvent("update_name_failed", "update_name_screen")
