package app.data.pairing

import app.network.NetworkClient
import app.result.Result
import data.pairing.PairingRepository
import data.pairing.PairingResult
import errors.ErrorInfo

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
                val errorCode = response.errorBody()?.string()?.let { ERROR_CODE.find(it)?.value }
                Result.Failure(ErrorInfo("Unable to pair (${response.code()})", errorCode))
            }
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to pair: ${exception.message}"))
        }
    }

    private companion object {
        val ERROR_CODE = Regex("BOOKING-PAIRING-SERVICE-\\d+")
    }
}
