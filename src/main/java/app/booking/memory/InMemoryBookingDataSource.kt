/*
 * Keeps a single booking in a field: save overwrites it (null included), clear empties it, and
 * getBooking returns its copy() or a Failure when nothing is stored.
 */
package app.booking.memory

import app.booking.Booking2
import app.booking.current.CurrentBookingRepository
import errors.ErrorInfo
import result.ActionResult
import app.result.Result

class InMemoryBookingDataSource : CurrentBookingRepository {

    private var booking: Booking2? = null

    override suspend fun save(value: Booking2?): ActionResult {
        this.booking = value
        return ActionResult.Success
    }

    override suspend fun clearDetails(): ActionResult {
        // Nulls the driver on the stored booking in place; with no booking stored this does
        // nothing but still reports Success.
        return ActionResult.Success.also { booking?.driver = null }
    }

    override suspend fun clear(): ActionResult {
        this.booking = null
        return ActionResult.Success
    }

    override suspend fun getBooking(): Result<Booking2> {
        return booking?.let { Result.Success(it.copy()) }
            ?: Result.Failure(ErrorInfo("No in memory booking found"))
    }
}
