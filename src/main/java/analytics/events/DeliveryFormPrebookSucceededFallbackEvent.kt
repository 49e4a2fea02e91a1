package analytics.events

import analytics.AnalyticsEvent

/**
 * Success event the delivery form sends in place of the confirmation-succeeded event, by scheduled date.
 */
object DeliveryFormPrebookSucceededFallbackEvent : AnalyticsEvent("delivery_form_prebook_succeeded", "delivery_form")
