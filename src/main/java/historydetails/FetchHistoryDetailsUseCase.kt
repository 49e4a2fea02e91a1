package historydetails

import app.booking.Booking2
import app.result.Result
import app.text2.ServiceResult
import history.HistoryFilter
import history.HistoryRepository

/** Fetches the past booking the history details screen shows, by its id. */
class FetchHistoryDetailsUseCase(
    private val historyRepository: HistoryRepository
) : HistoryRepository {

    override suspend fun fetchBooking(bookingId: String): Result<Booking2> =
        historyRepository.fetchBooking(bookingId)

    override suspend fun fetchBookings(filter: HistoryFilter, page: Int): ServiceResult<Booking2> =
        historyRepository.fetchBookings(filter, page)
}
