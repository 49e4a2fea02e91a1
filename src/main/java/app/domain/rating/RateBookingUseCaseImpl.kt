package app.domain.rating

import app.data.rating.RatingsRepositoryImpl
import app.data.source.DataSource
import app.result.Result
import errors.ErrorInfo
import result.ActionResult

/**
 * Sends the rating to the ratings service; once it is taken, the booking's id joins the rated ones
 * ([currentRatedBookingIdsRepository]) so the passenger isn't asked again.
 */
class RateBookingUseCaseImpl(
    private val ratingsRepository: RatingsRepositoryImpl,
    private val currentRatedBookingIdsRepository: DataSource<List<String>>,
) : RateBookingUseCase {

    override suspend fun rate(bookingId: String, rating: Int, comment: String?): ActionResult {
        if (rating !in MIN_RATING..MAX_RATING) return ActionResult.Failure(ErrorInfo("Invalid rating."))
        val result = ratingsRepository.rateBooking(bookingId, rating, comment?.trim()?.ifEmpty { null })
        if (result is ActionResult.Success) {
            val rated = (currentRatedBookingIdsRepository.read() as? Result.Success)?.value.orEmpty()
            if (bookingId !in rated) currentRatedBookingIdsRepository.write(rated + bookingId)
        }
        return result
    }

    private companion object {
        const val MIN_RATING = 1
        const val MAX_RATING = 5
    }
}
