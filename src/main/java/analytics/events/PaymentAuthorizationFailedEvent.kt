package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure outcome of the payment authorization, logged on payment_authorization.
 */
object PaymentAuthorizationFailedEvent : AnalyticsEvent("payment_authorization_failed", "payment_authorization")
