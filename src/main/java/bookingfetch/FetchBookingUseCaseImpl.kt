/*
 * Returns the repository's kept booking as it is, success or failure alike.
 */
package bookingfetch

import app.booking.Booking2
import app.booking.BookingRepository
import app.result.Result

class FetchBookingUseCaseImpl(
    private val bookingRepository: BookingRepository
) : FetchBookingUseCase {

    override suspend fun fetchBooking(): Result<Booking2> = bookingRepository.getBooking()
}
