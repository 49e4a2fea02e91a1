package analytics.events

import analytics.AnalyticsEvent

/**
 * Payment authorization shown; name and context both name that screen.
 */
object PaymentAuthorizationViewedEvent : AnalyticsEvent("payment_authorization_viewed", "payment_authorization")
