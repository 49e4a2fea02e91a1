package analytics.events

import analytics.AnalyticsEvent

/**
 * Coverage error shown on the delivery form; the booking form sends the same name under booking.
 */
object CoverageNativeErrorViewedDeliveryFormEvent : AnalyticsEvent("coverage_native_error_viewed", "delivery_form")
