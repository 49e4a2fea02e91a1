/*
 * Singleton AnalyticsEvent named custom_tip_save_success, with custom_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveSuccessEvent : AnalyticsEvent("custom_tip_save_success", "custom_tip")
