package submitrating

import result.ActionResult

/**
 * Sends the passenger's rating of a finished ride.
 */
interface SubmitRatingUseCase {
    suspend fun submit(bookingId: String, rating: Float, comment: String?, reasonIds: List<String>): ActionResult
}
