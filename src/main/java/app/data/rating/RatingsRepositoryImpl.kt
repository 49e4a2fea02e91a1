package app.data.rating

import app.network.NetworkClient
import errors.ErrorInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/** Sends the user's ratings of their rides through the server's [RatingsApi]. */
class RatingsRepositoryImpl(
    private val networkClient: NetworkClient<RatingsApi>
) {

    /** Sends [rating] (and [comment], when there is one) for booking [bookingId]. */
    suspend fun rateBooking(bookingId: String, rating: Int, comment: String?): ActionResult {
        val response = try {
            networkClient.api.rateBooking(bookingId, RatingRequest(rating, comment))
        } catch (exception: IOException) {
            return ActionResult.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: IllegalStateException) {
            return ActionResult.Failure(ErrorInfo(exception.message))
        }
        return if (response.isSuccessful) {
            ActionResult.Success
        } else {
            ActionResult.Failure(ErrorInfo("Unable to send the rating", response.code().toString()))
        }
    }
}
