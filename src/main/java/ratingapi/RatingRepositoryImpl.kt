/*
 * Wraps the Retrofit rating service in results. A missing client, an HTTP error code or a thrown
 * exception each becomes a Failure with a message, and only coroutine cancellation is rethrown.
 */
package ratingapi

import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import rating.RatingRepository
import result.ActionResult

class RatingRepositoryImpl(private val client: NetworkClient<RatingApi>?) : RatingRepository {

    override suspend fun getRatingReasons(): Result<List<RatingReasonResponse>> {
        // A null client fails at once, before any request is made.
        val api = client?.api ?: return Result.Failure(ErrorInfo("Rating service unavailable"))
        return try {
            val response = api.getRatingReasons()
            val body = response.body()
            // A successful code with a null body still counts as a failure.
            if (response.isSuccessful && body != null) Result.Success(body)
            else Result.Failure(ErrorInfo("Unable to fetch rating reasons (${response.code()})"))
        } catch (exception: CancellationException) {
            // This catch is placed before the catch-all, so a cancelled coroutine stops instead of
            // returning a Failure.
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch rating reasons: ${exception.message}"))
        }
    }

    override suspend fun rateBooking(bookingId: String, request: RatingRequest): ActionResult {
        val api = client?.api ?: return ActionResult.Failure(ErrorInfo("Rating service unavailable"))
        return try {
            val response = api.rateBooking(bookingId, request)
            // No body is read here; any successful code is enough.
            if (response.isSuccessful) ActionResult.Success
            else ActionResult.Failure(ErrorInfo("Unable to rate booking $bookingId (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            ActionResult.Failure(ErrorInfo("Unable to rate booking $bookingId: ${exception.message}"))
        }
    }
}
