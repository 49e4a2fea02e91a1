package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure outcome of enabling Google Pay from the booking form.
 */
object GooglePayEnabledFailedEvent : AnalyticsEvent("google_pay_enabled_failed", "booking")
