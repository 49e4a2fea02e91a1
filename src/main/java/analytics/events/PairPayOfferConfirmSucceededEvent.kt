package analytics.events

import analytics.AnalyticsEvent

/**
 * Success outcome of confirming the pair-pay offer.
 */
object PairPayOfferConfirmSucceededEvent : AnalyticsEvent("pair_pay_offer_confirm_succeeded", "pair_pay_offer_screen")
