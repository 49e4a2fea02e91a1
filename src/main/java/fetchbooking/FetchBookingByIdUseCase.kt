package fetchbooking

import app.booking.Booking2
import app.booking.BookingRepository
import app.result.Result
import errors.ErrorInfo

/**
 * The booking with a given id, as the app keeps it: the booking kept for the screen that shows it
 * (the history stores it before opening its details), else the current booking. A Failure when
 * neither has that id.
 */
class FetchBookingByIdUseCase(private val bookingRepository: BookingRepository) {

    suspend fun execute(bookingId: String): Result<Booking2> {
        if (bookingId.isBlank()) return Result.Failure(ErrorInfo("No booking id."))
        val kept = bookingRepository.getBooking()
        if (kept is Result.Success && kept.value.hasId(bookingId)) return kept
        val current = bookingRepository.getCurrentBooking()
        if (current is Result.Success && current.value.hasId(bookingId)) return current
        return Result.Failure(ErrorInfo("Booking $bookingId not found."))
    }

    private fun Booking2.hasId(bookingId: String) = id == bookingId || rideId == bookingId
}
