package app.address

/**
 * An address row state drawn as a map pin.
 */
object MapPinAddress : RideAddress()
