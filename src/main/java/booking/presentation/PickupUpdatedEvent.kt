/*
 * Public value event carrying one flag; equality compares that flag only.
 */
package booking.presentation

data class PickupUpdatedEvent(val canShowDriversAroundMe: Boolean)
