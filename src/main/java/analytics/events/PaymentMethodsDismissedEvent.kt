package analytics.events

import analytics.AnalyticsEvent

/**
 * Payment method list dismissed, logged on payment_methods.
 */
object PaymentMethodsDismissedEvent : AnalyticsEvent("payment_methods_dismissed", "payment_methods")
