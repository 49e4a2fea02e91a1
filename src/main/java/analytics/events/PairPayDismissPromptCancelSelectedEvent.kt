package analytics.events

import analytics.AnalyticsEvent

/**
 * Cancel in the dismiss prompt over the pair-pay offer, logged on pair_pay_offer_screen.
 */
object PairPayDismissPromptCancelSelectedEvent : AnalyticsEvent("pair_pay_dismiss_prompt_cancel_selected", "pair_pay_offer_screen")
