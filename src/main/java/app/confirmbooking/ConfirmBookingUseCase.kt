package app.confirmbooking

import app.booking.Booking2
import app.result.Result

/** Asks the server to place the current booking, as last updated; the booking it placed, with its status. */
interface ConfirmBookingUseCase {
    suspend fun confirm(): Result<Booking2>
}
