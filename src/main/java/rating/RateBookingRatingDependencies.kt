package rating

import app.domain.rating.RateBookingUseCase
import ratingdependencies.RatingDependencies
import result.ActionResult

/** Sends a ride's rating through the ratings service ([RateBookingUseCase]); the stars are whole (1 to 5). */
class RateBookingRatingDependencies(private val rateBookingUseCase: RateBookingUseCase) : RatingDependencies {
    override suspend fun sendRating(bookingId: String, rating: Float, comment: String?): ActionResult =
        rateBookingUseCase.rate(bookingId, rating.toInt(), comment)
}
