package analytics.events

import analytics.AnalyticsEvent

/**
 * Delivery chip shown on the pickup screen; pairs with the banner-selected event.
 */
object DeliveryViewedEvent : AnalyticsEvent("delivery_viewed", "pickup")
