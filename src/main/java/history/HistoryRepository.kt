package history

import app.booking.Booking2
import app.result.Result
import app.text2.ServiceResult

/**
 * Past bookings of the passenger.
 */
interface HistoryRepository {
    /**
     * The booking with [bookingId], or a Failure when it cannot be fetched.
     */
    suspend fun fetchBooking(bookingId: String): Result<Booking2>

    /**
     * Page [page] (0 first) of the passenger's bookings of one history tab ([filter]); the result
     * tells whether more pages follow.
     */
    suspend fun fetchBookings(filter: HistoryFilter, page: Int): ServiceResult<Booking2>
}
