/*
 * Fetches every reason, maps each one, and keeps those whose star range holds the rating. A
 * repository failure is passed on unchanged.
 */
package ratingreasons

import app.result.Result
import rating.RatingRepository
import ratingmappers.RatingReason
import ratingmappers.RatingReasonMapper

class RatingReasonsUseCaseImpl(
    private val ratingRepository: RatingRepository,
    private val mapper: RatingReasonMapper,
) : RatingReasonsUseCase {

    /**
     * For example, a rating of 2 keeps a 1..3 reason and drops a 4..5 one.
     */
    override suspend fun getReasons(rating: Int): Result<List<RatingReason>> =
        when (val reasons = ratingRepository.getRatingReasons()) {
            is Result.Success -> Result.Success(reasons.value.map(mapper::map).filter { it.appliesTo(rating) })
            is Result.Failure -> reasons
        }
}
