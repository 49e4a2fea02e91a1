/*
 * Singleton AnalyticsEvent named default_tip_viewed, with default_tip as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object DefaultTipViewedEvent : AnalyticsEvent("default_tip_viewed", "default_tip")
