package bookingfetch

import app.booking.Booking2
import app.result.Result

/** Gives the booking kept as the current one. */
interface FetchBookingUseCase {

    /** The kept booking; a Failure when none is kept. */
    suspend fun fetchBooking(): Result<Booking2>
}
