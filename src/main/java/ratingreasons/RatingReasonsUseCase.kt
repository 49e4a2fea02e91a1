package ratingreasons

import app.result.Result
import ratingmappers.RatingReason

/**
 * The reasons the passenger can pick for a rating of [rating] stars.
 */
interface RatingReasonsUseCase {
    suspend fun getReasons(rating: Int): Result<List<RatingReason>>
}
