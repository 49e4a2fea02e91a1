package analytics.events

import analytics.AnalyticsEvent

/**
 * Unrated-trip banner tap on the pickup screen.
 */
object TripRatingSectionSelectedEvent : AnalyticsEvent("trip_rating_section_selected", "pickup")
