package analytics.events

import analytics.AnalyticsEvent

/**
 * "Not now" in the Google Pay dialog, logged on booking.
 */
object GooglePayNotNowSelectedEvent : AnalyticsEvent("google_pay_not_now_selected", "booking")
