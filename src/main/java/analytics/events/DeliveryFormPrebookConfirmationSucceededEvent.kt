package analytics.events

import analytics.AnalyticsEvent

/**
 * Success outcome of the delivery form's confirmation, logged on delivery_form.
 */
object DeliveryFormPrebookConfirmationSucceededEvent : AnalyticsEvent("delivery_form_prebook_confirmation_succeeded", "delivery_form")
