package booking.presentation

/** The pickup marker (address panel) on the map was tapped. */
object PickupMarkerClicked
