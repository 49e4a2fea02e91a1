package app.history

import app.booking.Booking2
import app.result.Result

/**
 * Gives the passenger's most recent booking.
 */
interface LastBookingRepository {
    /**
     * The latest booking, or a Failure when it cannot be fetched.
     */
    suspend fun load(): Result<Booking2>
}
