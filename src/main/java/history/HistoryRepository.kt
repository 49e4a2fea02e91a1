package history

import app.booking.Booking2
import app.result.Result

/**
 * Past bookings of the passenger.
 */
interface HistoryRepository {
    /**
     * The booking with [bookingId], or a Failure when it cannot be fetched.
     */
    suspend fun fetchBooking(bookingId: String): Result<Booking2>
}
