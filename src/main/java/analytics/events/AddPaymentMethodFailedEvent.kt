/*
 * Singleton AnalyticsEvent named add_payment_method_failed, with add_payment_method as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPaymentMethodFailedEvent : AnalyticsEvent("add_payment_method_failed", "add_payment_method")
