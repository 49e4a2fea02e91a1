package analytics.events

import analytics.AnalyticsEvent

/**
 * Success outcome of enabling Google Pay from the booking form.
 */
object GooglePayEnabledSucceededEvent : AnalyticsEvent("google_pay_enabled_succeeded", "booking")
