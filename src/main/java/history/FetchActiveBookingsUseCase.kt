package history

import app.booking.Booking2
import app.text2.ServiceResult

/** Rides in progress of the passenger, a page at a time, for their history tab. */
class FetchActiveBookingsUseCase(private val historyRepository: HistoryRepository) : HistoryService {

    override suspend fun fetchPage(page: Int): ServiceResult<Booking2> =
        historyRepository.fetchBookings(HistoryFilter.ACTIVE, page)
}
