package fare

import app.result.Result

/**
 * The fare of the booking being made, between its pickup and destination.
 */
interface FareProvider {
    suspend fun fetchFare(): Result<Fare>
}
