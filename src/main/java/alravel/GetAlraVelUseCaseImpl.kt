package alravel

import app.result.Result
import errors.ErrorInfo
import app.booking.current.CurrentBookingRepository as BookingRepository

internal class GetAlraVelUseCaseImpl(
    private val notesSource: BookingRepository
) : GetAlraVelUseCase {

    /**
     * A booking found succeeds, and null notes become an empty string, so only a missing booking
     * yields an error.
     */
    override suspend fun getNotes(): Result<String> =
        when (val booking = notesSource.getBooking()) {
            is Result.Success -> Result.Success(booking.value.notes.orEmpty())
            is Result.Failure -> Result.Failure(error = ErrorInfo("Current booking not found"))
        }
}
