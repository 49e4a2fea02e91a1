/*
 * Singleton AnalyticsEvent named default_tip_selected, with default_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object DefaultTipSelectedEvent : AnalyticsEvent("default_tip_selected", "default_tip")
