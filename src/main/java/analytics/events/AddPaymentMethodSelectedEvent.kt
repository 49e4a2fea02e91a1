/*
 * Singleton AnalyticsEvent named add_payment_method_selected, with add_payment_method as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPaymentMethodSelectedEvent : AnalyticsEvent("add_payment_method_selected", "add_payment_method")
