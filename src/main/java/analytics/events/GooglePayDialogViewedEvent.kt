package analytics.events

import analytics.AnalyticsEvent

/**
 * Google Pay dialog shown over the booking form, logged on booking.
 */
object GooglePayDialogViewedEvent : AnalyticsEvent("google_pay_dialog_viewed", "booking")
