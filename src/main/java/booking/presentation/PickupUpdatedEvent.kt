package booking.presentation

/**
 * Data class, so equality follows canShowDriversAroundMe alone.
 */
internal data class PickupUpdatedEvent(val canShowDriversAroundMe: Boolean)
