/*
 * Wraps the two pairing calls. confirmPairing opens a pairing intent for a booking and fleet, and
 * pairBooking checks a taxi's code against that intent. Both skip the call and fail when no client
 * was given, rethrow cancellation, and turn any other exception into a failure. Both look in the
 * error body for the service's error code: pairBooking keeps the code, while confirmPairing only
 * tests that one is there.
 */
package app.data.pairing

import app.network.NetworkClient
import app.result.PairingResult as PairingIntentResult
import app.result.Result
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import data.pairing.PairingRepository
import data.pairing.PairingResult
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Pairing through the pairing service ([PairingApi]). A refused code fails with the server's error
 * code ("BOOKING-PAIRING-SERVICE-nn") when it sends one.
 */
class PairingRepositoryImpl(private val client: NetworkClient<PairingApi>?) : PairingRepository {

    override suspend fun pairBooking(code: String, pairingIntentId: String): Result<PairingResult> {
        val api = client?.api ?: return Result.Failure(ErrorInfo("Pairing service unavailable"))
        return try {
            val response = api.pairBooking(pairingIntentId, PairingRequest(code))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                // Only the first match is kept. An error body containing
                // "BOOKING-PAIRING-SERVICE-12" gives that string as the error code; no match or no
                // error body leaves the code null.
                val errorCode = response.errorBody()?.string()?.let { ERROR_CODE.find(it)?.value }
                Result.Failure(ErrorInfo("Unable to pair (${response.code()})", errorCode))
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to pair: ${exception.message}"))
        }
    }

    /** A refusal carrying a pairing service code is a service error; anything else is generic. */
    override suspend fun confirmPairing(bookingReferenceId: String, fleetId: String): PairingIntentResult {
        val api = client?.api ?: return PairingIntentResult.GenericError
        return try {
            val response = api.createPairingIntent(CreatePairingIntentRequestBody(bookingReferenceId, fleetId))
            val body = response.body()
            when {
                response.isSuccessful && body != null -> PairingIntentResult.Success(body)
                // A match anywhere in the error body is enough for ServiceError. An unsuccessful
                // answer with no error body, or with one that has no code, falls through to
                // GenericError.
                response.errorBody()?.string()?.let { ERROR_CODE.containsMatchIn(it) } == true ->
                    PairingIntentResult.ServiceError
                else -> PairingIntentResult.GenericError
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            PairingIntentResult.GenericError
        }
    }

    private companion object {
        /**
         * The same pattern as PAIRING_SERVICE_ERROR in FleetRepositoryImpl: the prefix followed by
         * one or more digits.
         */
        val ERROR_CODE = Regex("BOOKING-PAIRING-SERVICE-\\d+")
    }
}
