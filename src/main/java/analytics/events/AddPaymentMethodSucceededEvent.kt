/*
 * Singleton AnalyticsEvent named add_payment_method_succeeded, with add_payment_method as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPaymentMethodSucceededEvent : AnalyticsEvent("add_payment_method_succeeded", "add_payment_method")
