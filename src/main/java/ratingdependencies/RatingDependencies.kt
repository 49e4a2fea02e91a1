package ratingdependencies

import result.ActionResult

/**
 * Sends a passenger's rating of a finished ride.
 */
interface RatingDependencies {
    /**
     * Sends [rating] (out of 5) and the optional [comment] for the booking [bookingId].
     */
    suspend fun sendRating(bookingId: String, rating: Float, comment: String?): ActionResult
}
