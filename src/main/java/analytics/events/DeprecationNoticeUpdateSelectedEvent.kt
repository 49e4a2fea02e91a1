/*
 * Singleton AnalyticsEvent passing only name, so other AnalyticsEvent parameters keep their
 * defaults.
 */
package analytics.events

import analytics.AnalyticsEvent

object DeprecationNoticeUpdateSelectedEvent : AnalyticsEvent(name = "deprecation_notice_update_selected")
