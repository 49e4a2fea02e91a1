/*
 * Singleton AnalyticsEvent named add_payment_method_viewed, with add_payment_method as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPaymentMethodViewedEvent : AnalyticsEvent("add_payment_method_viewed", "add_payment_method")
