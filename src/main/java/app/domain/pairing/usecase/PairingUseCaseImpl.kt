/*
 * Trims the pairing code and asks the pairing repository to pair it under the given intent id. The
 * paired booking comes back tagged with that intent id.
 */
package app.domain.pairing.usecase

import app.booking.Booking2
import app.result.Result
import data.pairing.PairingRepository
import errors.ErrorInfo

/** Pairs through the pairing service ([pairingRepository]); a blank code fails without asking. */
class PairingUseCaseImpl(
    private val pairingRepository: PairingRepository
) : PairingUseCase {

    override suspend fun pair(code: String, pairingIntentId: String): Result<Booking2> {
        // Surrounding spaces are removed, so " AB12 " is sent as "AB12", and a code of only spaces
        // counts as empty.
        val pairingCode = code.trim()
        if (pairingCode.isEmpty()) return Result.Failure(ErrorInfo("No pairing code."))
        // A success carrying no booking becomes a Failure. The returned booking object itself is
        // changed to hold the intent id.
        return when (val result = pairingRepository.pairBooking(pairingCode, pairingIntentId)) {
            is Result.Success -> result.value.booking
                ?.apply { this.pairingIntentId = pairingIntentId }
                ?.let { Result.Success(it) }
                ?: Result.Failure(ErrorInfo("No booking paired."))
            is Result.Failure -> result
        }
    }
}
