package analytics.events

import analytics.AnalyticsEvent

/**
 * Success outcome of the pair-pay driver search.
 */
object PairPaySearchDriverSucceededEvent : AnalyticsEvent("pair_pay_search_driver_succeeded", "pair_pay_search_driver")
