/*
 * Checks a pairing code locally, asks the pairing repository to pair a booking using the code and
 * intent id, and maps the outcome to a PairingValidationResult. On success the returned booking is
 * tagged with the intent id and saved through the booking repository. On failure the service error
 * code picks the result. A code the validator rejects never reaches the pairing repository.
 */
package app.pairing

import app.booking.BookingRepository
import data.pairing.PairingRepository
import errors.ErrorInfo
import domain.pairing.PairingValidationResult
import app.result.Result
import app.util.safeLet as letBoth
import validation.PairingInfoValidator

internal class ValidatePairingInfoUseCaseImpl(
    private val pairingRepository: PairingRepository,
    private val pairingInfoValidator: PairingInfoValidator,
    private val bookingRepository: BookingRepository
) : ValidatePairingInfoUseCase {

    override suspend fun invoke(code: String, pairingIntentId: String): PairingValidationResult {
        // Yields null when the code or the pairing intent id is missing
        return letBoth(code, pairingIntentId) { pairingCode, intentId ->
            if (pairingInfoValidator(code)) {
                val result = pairingRepository.pairBooking(pairingCode, intentId)
                when (result) {
                    is Result.Success -> {
                        // A successful pairing can still carry no booking; that case is reported
                        // as Failed and nothing is saved.
                        result.value.booking?.let { pairedBooking ->
                            pairedBooking.pairingIntentId = pairingIntentId
                            // Success is returned without inspecting what updateBooking returns.
                            bookingRepository.updateBooking(pairedBooking)
                            PairingValidationResult.Success
                        } ?: PairingValidationResult.Failed(ErrorInfo("Unable to update paired booking."))
                    }
                    is Result.Failure -> {
                        // Codes 16 and 17 map to their own result types. Codes 18 and 19 become
                        // Failed with fixed messages. A null error or any other code falls to else
                        // and yields Invalid.
                        when (result.error?.code) {
                            "BOOKING-PAIRING-SERVICE-16" -> {
                                PairingValidationResult.Service16
                            }
                            "BOOKING-PAIRING-SERVICE-17" -> {
                                PairingValidationResult.Service17
                            }
                            "BOOKING-PAIRING-SERVICE-18" -> {
                                PairingValidationResult.Failed(ErrorInfo("Pairing intent expired."))
                            }
                            "BOOKING-PAIRING-SERVICE-19" -> {
                                PairingValidationResult.Failed(ErrorInfo("Pairing is disabled"))
                            }
                            else -> {
                                // Invalid rather than Failed, so callers see unknown service
                                // errors the same way as a bad code.
                                PairingValidationResult.Invalid(ErrorInfo("Failed to validate pairing info."))
                            }
                        }
                    }
                }
            } else PairingValidationResult.Invalid(ErrorInfo("Invalid pairing code."))
        } ?: PairingValidationResult.Invalid(ErrorInfo("Missing code or pairing intent id."))
    }
}
