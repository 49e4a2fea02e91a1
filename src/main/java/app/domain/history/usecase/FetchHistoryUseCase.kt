package app.domain.history.usecase

import app.booking.Booking2
import app.result.Result

/** A past booking from the passenger's history. */
interface FetchHistoryUseCase {

    suspend operator fun invoke(bookingId: String): Result<Booking2>
}
