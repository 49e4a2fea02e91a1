package pickup

/**
 * What the pickup sheet tells its screen once (PickupViewModel.rideState, in an Event).
 */
sealed class PickupEvent

/** The pickup sheet was (re)loaded for a new ride: the screen shows it from its start. */
object RideStateEvent : PickupEvent()
