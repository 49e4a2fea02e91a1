/*
 * Payload-free singleton BookingEvent subtype; all references share one instance.
 */
package booking.presentation

internal object PickupLocationUnavailableEvent : BookingEvent()
