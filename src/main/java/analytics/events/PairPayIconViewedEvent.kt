package analytics.events

import analytics.AnalyticsEvent

/**
 * Pair-pay chip shown on the pickup screen; pairs with the icon-selected event.
 */
object PairPayIconViewedEvent : AnalyticsEvent("pair_pay_icon_viewed", "pickup")
