/*
 * Payload-free singleton booking event, distinct from CoverageNotAvailableEvent by identity.
 */
package booking.presentation

internal object NoCoverageEvent : BookingEvent()
