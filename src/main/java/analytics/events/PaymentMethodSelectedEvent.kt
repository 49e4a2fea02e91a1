/*
 * Singleton AnalyticsEvent named payment_method_selected, with payment_methods as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PaymentMethodSelectedEvent : AnalyticsEvent("payment_method_selected", "payment_methods")
