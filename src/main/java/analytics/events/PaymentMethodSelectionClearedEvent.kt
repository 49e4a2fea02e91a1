package analytics.events

import analytics.AnalyticsEvent

/**
 * Selection cleared on payment_methods.
 */
object PaymentMethodSelectionClearedEvent : AnalyticsEvent("payment_method_selection_cleared", "payment_methods")
