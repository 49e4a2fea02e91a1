package analytics.events

import analytics.AnalyticsEvent

/**
 * Delivery form shown; name and context both name that screen.
 */
object DeliveryFormViewedEvent : AnalyticsEvent("delivery_form_viewed", "delivery_form")
