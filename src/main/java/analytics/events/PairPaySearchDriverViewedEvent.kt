package analytics.events

import analytics.AnalyticsEvent

/**
 * Pair-pay driver search shown; name and context both name that screen.
 */
object PairPaySearchDriverViewedEvent : AnalyticsEvent("pair_pay_search_driver_viewed", "pair_pay_search_driver")
