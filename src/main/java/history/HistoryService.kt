package history

import app.booking.Booking2
import app.text2.ServiceResult

/**
 * Source of one history tab's bookings (past, upcoming or active), read a page at a time.
 */
interface HistoryService {

    /**
     * Fetches page [page] (0 first) of the bookings; the result tells whether more pages follow.
     */
    suspend fun fetchPage(page: Int): ServiceResult<Booking2>
}
