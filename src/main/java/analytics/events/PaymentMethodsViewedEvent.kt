/*
 * Singleton AnalyticsEvent named payment_methods_viewed, with payment_methods as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PaymentMethodsViewedEvent : AnalyticsEvent("payment_methods_viewed", "payment_methods")
