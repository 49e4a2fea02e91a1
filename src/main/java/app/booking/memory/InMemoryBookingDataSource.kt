package app.booking.memory

import app.booking.Booking2
import app.booking.BookingRepository
import app.error.ErrorInfo
import app.result.ActionResult
import app.result.Result

class InMemoryBookingDataSource : BookingRepository {

    private var booking: Booking2? = null

    override suspend fun save(value: Booking2?): ActionResult {
        this.booking = value
        return ActionResult.Done
    }

    /**
     * No-op on the data when nothing is stored; always reports Done.
     */
    override suspend fun clearDetails(): ActionResult {
        return ActionResult.Done.also { booking?.driverDetails = null }
    }

    override suspend fun clear(): ActionResult {
        this.booking = null
        return ActionResult.Done
    }

    /**
     * Hands out it.copy() rather than the stored instance; an empty store yields an Error.
     */
    override suspend fun getBooking(): Result<Booking2> {
        return booking?.let { Result.Success(it.copy()) }
            ?: Result.Error(ErrorInfo("No in memory booking found"))
    }
}
