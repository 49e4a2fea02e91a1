package analytics.events

import analytics.AnalyticsEvent

/**
 * Validation error shown on the delivery form; the suffix names the delivery_form context.
 */
object BookingValidationErrorViewedDeliveryFormEvent : AnalyticsEvent("booking_validation_error_viewed", "delivery_form")
