package analytics.events

import analytics.AnalyticsEvent

/**
 * Dismiss prompt shown over the pair-pay offer, logged on pair_pay_offer_screen.
 */
object PairPayDismissPromptViewedEvent : AnalyticsEvent("pair_pay_dismiss_prompt_viewed", "pair_pay_offer_screen")
