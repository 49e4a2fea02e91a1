package analytics.events

import analytics.AnalyticsEvent

/**
 * Payment method chosen from the booking; payment_methods sends the same name.
 */
object PaymentMethodSelectedBookingEvent : AnalyticsEvent("payment_method_selected", "booking")
