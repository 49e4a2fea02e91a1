package analytics.events

import analytics.AnalyticsEvent

/**
 * Pair-pay chip tap on the pickup screen.
 */
object PairPayIconSelectedEvent : AnalyticsEvent("pair_pay_icon_selected", "pickup")
