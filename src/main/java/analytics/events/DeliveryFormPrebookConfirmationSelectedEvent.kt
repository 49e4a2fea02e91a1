package analytics.events

import analytics.AnalyticsEvent

/**
 * Confirm tap on the delivery form, logged before the outcome is known.
 */
object DeliveryFormPrebookConfirmationSelectedEvent : AnalyticsEvent("delivery_form_prebook_confirmation_selected", "delivery_form")
