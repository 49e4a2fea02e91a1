package history

import app.booking.Booking2
import app.text2.ServiceResult

/** Past rides (completed, cancelled or not available) of the passenger, a page at a time, for their history tab. */
class FetchPastBookingsUseCase(private val historyRepository: HistoryRepository) : HistoryService {

    override suspend fun fetchPage(page: Int): ServiceResult<Booking2> =
        historyRepository.fetchBookings(HistoryFilter.PAST, page)
}
