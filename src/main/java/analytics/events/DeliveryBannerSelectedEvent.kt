package analytics.events

import analytics.AnalyticsEvent

/**
 * Delivery chip tap on the pickup screen.
 */
object DeliveryBannerSelectedEvent : AnalyticsEvent("delivery_banner_selected", "pickup")
