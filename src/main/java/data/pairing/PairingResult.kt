package data.pairing

import app.booking.Booking2

/** The outcome of pairing with a taxi: the booking the pairing made, when the server sent one. */
data class PairingResult(val booking: Booking2? = null)
