/*
 * Singleton AnalyticsEvent named payment_method_deleted, with payment_methods as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PaymentMethodDeletedEvent : AnalyticsEvent("payment_method_deleted", "payment_methods")
