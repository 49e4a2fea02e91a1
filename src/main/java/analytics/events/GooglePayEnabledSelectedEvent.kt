package analytics.events

import analytics.AnalyticsEvent

/**
 * Enable tap in the Google Pay dialog, logged before the outcome is known.
 */
object GooglePayEnabledSelectedEvent : AnalyticsEvent("google_pay_enabled_selected", "booking")
