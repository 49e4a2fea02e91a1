/*
 * Singleton AnalyticsEvent named update_name_viewed, with update_name_screen as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateNameViewedEvent : AnalyticsEvent("update_name_viewed", "update_name_screen")
