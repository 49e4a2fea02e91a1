/*
 * Singleton booking event posted when a coverage check yields false.
 */
package booking.presentation

internal object CoverageNotAvailableEvent : BookingEvent()
