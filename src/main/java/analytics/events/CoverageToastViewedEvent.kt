package analytics.events

import analytics.AnalyticsEvent

/**
 * No-coverage toast shown for the current location, logged on pickup.
 */
object CoverageToastViewedEvent : AnalyticsEvent("coverage_toast_viewed", "pickup")
