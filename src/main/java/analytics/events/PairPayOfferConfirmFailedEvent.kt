package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure outcome of confirming the pair-pay offer.
 */
object PairPayOfferConfirmFailedEvent : AnalyticsEvent("pair_pay_offer_confirm_failed", "pair_pay_offer_screen")
