package app.domain.pairing.usecase

import app.booking.Booking2
import app.result.Result

/** Pairs the passenger with a ride already under way, by the code the driver shows. */
interface PairingUseCase {

    /** The paired booking, carrying [pairingIntentId]. */
    suspend fun pair(code: String, pairingIntentId: String): Result<Booking2>
}
