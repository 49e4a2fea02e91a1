package analytics.events

import analytics.AnalyticsEvent

/**
 * Delivery pickup search shown; name and context both name that screen.
 */
object DeliveryFormPickupViewedEvent : AnalyticsEvent("delivery_form_pickup_viewed", "delivery_form_pickup")
