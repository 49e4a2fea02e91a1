package analytics.events

import analytics.AnalyticsEvent

/**
 * Seven-day prebook limit dialog shown on the booking form; delivery_form sends the same name.
 */
object Prebook7daysDialogViewedBookingEvent : AnalyticsEvent("prebook_7days_dialog_viewed", "booking")
