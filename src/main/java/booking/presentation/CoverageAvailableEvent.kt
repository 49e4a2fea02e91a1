/*
 * Singleton booking event posted when a coverage check reports true.
 */
package booking.presentation

internal object CoverageAvailableEvent : BookingEvent()
