package analytics.events

import analytics.AnalyticsEvent

/**
 * Search tap on the pair-pay driver search, logged before the outcome is known.
 */
object PairPaySearchDriverSelectedEvent : AnalyticsEvent("pair_pay_search_driver_selected", "pair_pay_search_driver")
