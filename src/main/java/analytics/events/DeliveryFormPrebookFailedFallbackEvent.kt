package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure event the delivery form sends in place of the confirmation-failed event, by scheduled date.
 */
object DeliveryFormPrebookFailedFallbackEvent : AnalyticsEvent("delivery_form_prebook_failed", "delivery_form")
