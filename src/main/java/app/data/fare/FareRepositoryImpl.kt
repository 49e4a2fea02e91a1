/*
 * Fetches a fare estimate and wraps it in a Result. With no client the call is never made. A
 * refused or empty answer fails with its HTTP code, and a thrown exception fails with its message.
 */
package app.data.fare

import app.network.NetworkClient
import app.result.Result
import com.belronex.core.data.model.fare.FetchFareRequestBody
import errors.ErrorInfo
import fare.Fare
import faredata.FareRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fare estimates from the fare service ([FareApi]).
 */
class FareRepositoryImpl(private val client: NetworkClient<FareApi>?) : FareRepository {

    override suspend fun fetchFare(body: FetchFareRequestBody): Result<Fare> {
        val api = client?.api ?: return Result.Failure(ErrorInfo("Fare service unavailable"))
        return try {
            val response = api.fetchFare(body)
            val fare = response.body()
            if (response.isSuccessful && fare != null) Result.Success(fare)
            else Result.Failure(ErrorInfo("Unable to fetch fare (${response.code()})"))
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general Exception catch, which would otherwise
            // swallow it and report it as a fetch failure.
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch fare: ${exception.message}"))
        }
    }
}
