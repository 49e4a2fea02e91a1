package faredata

import app.result.Result
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.Fare

/** Fare estimates from the fare service. */
interface FareRepository {

    /** The fare the server estimates for the ride described by [body]. */
    suspend fun fetchFare(body: FetchFareRequestBody): Result<Fare>
}
