/*
 * Maps the rating, comment and reason ids to one request and sends it for the booking; only a
 * Success records an analytics event, and the repository's result is returned unchanged.
 */
package submitrating

import analytics.AnalyticsEvent
import app.analytics.AnalyticsDataSource
import rating.RatingRepository
import ratingmappers.RatingMapper
import result.ActionResult

/**
 * Sends the rating and, once the server took it, tracks it (stars only, never the comment).
 */
class SubmitRatingUseCaseImpl(
    private val ratings: RatingRepository,
    private val ratingMapper: RatingMapper,
    private val tracker: AnalyticsDataSource,
) : SubmitRatingUseCase {

    override suspend fun submit(bookingId: String, rating: Float, comment: String?, reasonIds: List<String>): ActionResult {
        val request = ratingMapper.map(rating, comment, reasonIds)
        val result = ratings.rateBooking(bookingId, request)
        if (result is ActionResult.Success) {
            // Tracks the mapped request's rating rather than the raw argument, so the event
            // matches what was sent; the comment is never tracked.
            tracker.track(AnalyticsEvent(EVENT_RIDE_RATED), mapOf("rating" to request.rating.toString()))
        }
        return result
    }

    companion object {
        const val EVENT_RIDE_RATED = "ride_rated"
    }
}
