/*
 * Reasons come back as one whole list, and rateBooking reports only success or failure.
 */
package rating

import app.result.Result
import ratingapi.RatingReasonResponse
import ratingapi.RatingRequest
import result.ActionResult

/**
 * Ride ratings on the server.
 */
interface RatingRepository {
    suspend fun getRatingReasons(): Result<List<RatingReasonResponse>>

    suspend fun rateBooking(bookingId: String, request: RatingRequest): ActionResult
}
