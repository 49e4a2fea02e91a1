/*
 * Singleton AnalyticsEvent named custom_tip_save_selected, with custom_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveSelectedEvent : AnalyticsEvent("custom_tip_save_selected", "custom_tip")
