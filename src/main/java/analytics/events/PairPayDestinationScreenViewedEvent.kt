package analytics.events

import analytics.AnalyticsEvent

/**
 * Pair-pay destination screen shown; name and context both name that screen.
 */
object PairPayDestinationScreenViewedEvent : AnalyticsEvent("pair_pay_destination_screen_viewed", "pair_pay_destination_screen")
