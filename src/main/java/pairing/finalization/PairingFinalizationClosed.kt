package pairing.finalization

/** The paired ride's booking was placed: the offer screen closes and the booking screen moves on. */
object PairingFinalizationClosed
