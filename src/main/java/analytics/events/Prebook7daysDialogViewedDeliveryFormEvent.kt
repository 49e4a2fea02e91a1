package analytics.events

import analytics.AnalyticsEvent

/**
 * Seven-day prebook limit dialog shown on the delivery form; booking sends the same name.
 */
object Prebook7daysDialogViewedDeliveryFormEvent : AnalyticsEvent("prebook_7days_dialog_viewed", "delivery_form")
