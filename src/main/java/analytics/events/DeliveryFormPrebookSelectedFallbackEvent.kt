package analytics.events

import analytics.AnalyticsEvent

/**
 * Confirm-tap event the delivery form sends in place of the confirmation-selected event, by scheduled date.
 */
object DeliveryFormPrebookSelectedFallbackEvent : AnalyticsEvent("delivery_form_prebook_selected", "delivery_form")
