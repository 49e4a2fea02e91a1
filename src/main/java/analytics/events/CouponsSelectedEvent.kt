package analytics.events

import analytics.AnalyticsEvent

/**
 * Coupons tap on the booking form, logged on booking.
 */
object CouponsSelectedEvent : AnalyticsEvent("coupons_selected", "booking")
