package analytics.events

import analytics.AnalyticsEvent

/**
 * Dispatch coverage error shown on the booking form, logged on booking.
 */
object CoverageDispatchErrorViewedEvent : AnalyticsEvent("coverage_dispatch_error_viewed", "booking")
