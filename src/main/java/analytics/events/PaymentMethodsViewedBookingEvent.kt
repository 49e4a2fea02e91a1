package analytics.events

import analytics.AnalyticsEvent

/**
 * Payment method list shown from the booking; payment_methods sends the same name.
 */
object PaymentMethodsViewedBookingEvent : AnalyticsEvent("payment_methods_viewed", "booking")
