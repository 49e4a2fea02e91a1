/*
 * Singleton AnalyticsEvent named custom_tip_viewed, with custom_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipViewedEvent : AnalyticsEvent("custom_tip_viewed", "custom_tip")
