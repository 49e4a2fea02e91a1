package analytics.events

import analytics.AnalyticsEvent

/**
 * Coverage error shown on the booking form; the delivery form sends the same name under delivery_form.
 */
object CoverageNativeErrorViewedBookingEvent : AnalyticsEvent("coverage_native_error_viewed", "booking")
