package data.pairing

import app.result.PairingResult as PairingIntentResult
import app.result.Result

/** The pairing service: pairs the user with the taxi showing a pairing code. */
interface PairingRepository {

    /** Validates [code] for the pairing intent [pairingIntentId]; on success the paired booking. */
    suspend fun pairBooking(code: String, pairingIntentId: String): Result<PairingResult>

    /** Opens a pairing intent with the taxi of booking [bookingReferenceId] in fleet [fleetId]. */
    suspend fun confirmPairing(bookingReferenceId: String, fleetId: String): PairingIntentResult
}
