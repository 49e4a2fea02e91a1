package analytics.events

import analytics.AnalyticsEvent

/**
 * Failure outcome of the delivery form's confirmation, logged on delivery_form.
 */
object DeliveryFormPrebookConfirmationFailedEvent : AnalyticsEvent("delivery_form_prebook_confirmation_failed", "delivery_form")
