package app.domain.bookinggateway

import app.booking.Booking2
import app.result.Result
import result.ActionResult

/**
 * The current booking, for the screens that read and change it.
 */
interface BookingGateway {

    suspend fun getCurrentBooking(): Result<Booking2>

    suspend fun updateBooking(booking: Booking2): ActionResult
}
