package analytics.events

import analytics.AnalyticsEvent

/**
 * Pair-pay offer screen shown; name and context both name that screen.
 */
object PairPayOfferScreenViewedEvent : AnalyticsEvent("pair_pay_offer_screen_viewed", "pair_pay_offer_screen")
