package app.domain.history.usecase

import app.booking.Booking2
import app.result.Result
import errors.ErrorInfo
import history.HistoryRepository

/** The booking as [historyRepository] has it; a blank id fails without asking. */
class FetchHistoryUseCaseImpl(
    private val historyRepository: HistoryRepository
) : FetchHistoryUseCase {

    override suspend fun invoke(bookingId: String): Result<Booking2> {
        if (bookingId.isBlank()) return Result.Failure(ErrorInfo("No booking id."))
        return historyRepository.fetchBooking(bookingId)
    }
}
