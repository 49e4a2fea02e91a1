package app.booking

import app.result.Result
import result.ActionResult
import tip.DomainTip

interface BookingRepository {

    /**
     * Callers pass forceRefresh = true to request a refresh; it defaults to false.
     */
    suspend fun fetchCurrentBooking(forceRefresh: Boolean = false): Result<DomainTip>

    /** The current booking; a Failure when there is none. */
    suspend fun getCurrentBooking(): Result<Booking2>

    /** Sends the changed booking to be stored as the current booking. */
    suspend fun updateBooking(booking: Booking2): ActionResult

    /** Keeps value as the current booking (null forgets it). */
    suspend fun save(value: Booking2?): ActionResult

    /** Forgets the driver details of the kept booking. */
    suspend fun clearDetails(): ActionResult

    /** Forgets the kept booking. */
    suspend fun clear(): ActionResult

    /** The kept booking; a Failure when none is kept. */
    suspend fun getBooking(): Result<Booking2>

}
