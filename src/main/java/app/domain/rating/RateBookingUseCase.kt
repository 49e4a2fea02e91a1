package app.domain.rating

import result.ActionResult

/** Sends the passenger's rating of a ride. */
interface RateBookingUseCase {

    /** Rates booking [bookingId] with [rating] stars and an optional [comment]. */
    suspend fun rate(bookingId: String, rating: Int, comment: String?): ActionResult
}
