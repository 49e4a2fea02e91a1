package analytics.events

import analytics.AnalyticsEvent

/**
 * Confirm tap on the pair-pay offer, logged before the outcome is known.
 */
object PairPayOfferConfirmSelectedEvent : AnalyticsEvent("pair_pay_offer_confirm_selected", "pair_pay_offer_screen")
