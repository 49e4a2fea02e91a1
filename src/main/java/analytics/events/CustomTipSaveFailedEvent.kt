/*
 * Singleton AnalyticsEvent named custom_tip_save_failed, with custom_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveFailedEvent : AnalyticsEvent("custom_tip_save_failed", "custom_tip")
