package analytics.events

import analytics.AnalyticsEvent

/**
 * Delivery destination search shown; name and context both name that screen.
 */
object DeliveryFormDestinationViewedEvent : AnalyticsEvent("delivery_form_destination_viewed", "delivery_form_destination")
