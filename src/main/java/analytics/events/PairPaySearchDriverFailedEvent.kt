package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure outcome of the pair-pay driver search.
 */
object PairPaySearchDriverFailedEvent : AnalyticsEvent("pair_pay_search_driver_failed", "pair_pay_search_driver")
