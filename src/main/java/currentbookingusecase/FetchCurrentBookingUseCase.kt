package currentbookingusecase

import app.booking.Booking2
import app.result.Result

/** Gives the booking the passenger has now (placed and not yet finished). */
interface FetchCurrentBookingUseCase {

    /** The current booking; a Failure when there is none or it could not be read. */
    suspend fun fetchCurrentBooking(): Result<Booking2>
}
