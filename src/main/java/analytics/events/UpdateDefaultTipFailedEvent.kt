/*
 * Singleton AnalyticsEvent named update_default_tip_failed, with default_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateDefaultTipFailedEvent : AnalyticsEvent("update_default_tip_failed", "default_tip")
