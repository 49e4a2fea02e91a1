/*
 * Passes both BookingGateway calls unchanged to the app.booking BookingRepository, so results and
 * failures come back exactly as that repository returns them.
 */
package app.domain.bookinggateway

import app.booking.Booking2
import app.booking.BookingRepository
import app.result.Result
import result.ActionResult

/** The current booking as [bookingRepository] keeps it. */
class BookingGatewayImpl(
    private val bookingRepository: BookingRepository
) : BookingGateway {

    override suspend fun getCurrentBooking(): Result<Booking2> = bookingRepository.getCurrentBooking()

    override suspend fun updateBooking(booking: Booking2): ActionResult = bookingRepository.updateBooking(booking)
}
