/*
 * Singleton AnalyticsEvent named update_default_tip_succeeded, with default_tip as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateDefaultTipSucceededEvent : AnalyticsEvent("update_default_tip_succeeded", "default_tip")
