package app.booking.current

import app.booking.Booking2
import app.result.Result
import result.ActionResult

/** Keeps the booking the user has now (one for the whole app, see InMemoryBookingDataSource). */
interface CurrentBookingRepository {

    /** Keeps value as the current booking (null forgets it). */
    suspend fun save(value: Booking2?): ActionResult

    /** Forgets the driver details of the kept booking. */
    suspend fun clearDetails(): ActionResult

    /** Forgets the kept booking. */
    suspend fun clear(): ActionResult

    /** The kept booking; a Failure when none is kept. */
    suspend fun getBooking(): Result<Booking2>

    /** The current booking: the kept one. */
    suspend fun getCurrentBooking(): Result<Booking2> = getBooking()
}
