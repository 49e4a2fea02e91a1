package app.domain.bookingstate

import app.booking.Booking2
import app.result.Result
import result.ActionResult

/**
 * The booking the app keeps as the current one, as the booking state code sees it.
 */
interface BookingRepository {

    /** The kept booking; a Failure when none is kept. */
    suspend fun getBooking(): Result<Booking2>

    /** Keeps [booking] as the current one. */
    suspend fun saveBooking(booking: Booking2): ActionResult

    /** Forgets the kept booking (the ride ended or was cancelled). */
    suspend fun clearBooking(): ActionResult
}
