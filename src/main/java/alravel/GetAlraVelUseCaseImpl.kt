package alravel

import app.result.Result
import errors.ErrorInfo
import currentbooking.BookingLookupResult
import bookingsource.BookingRepository

internal class GetAlraVelUseCaseImpl(
    private val notesSource: BookingRepository
) : GetAlraVelUseCase {

    /**
     * Found and Cached both succeed, and null notes become an empty string, so only NotFound
     * yields an error.
     */
    override suspend fun getNotes(): Result<String> =
        when (val booking = notesSource.getBooking()) {
            is BookingLookupResult.Found -> Result.Success(booking.booking.notes.orEmpty())
            is BookingLookupResult.Cached -> Result.Success(booking.booking.notes.orEmpty())
            is BookingLookupResult.NotFound -> Result.Failure(error = ErrorInfo("Current booking not found"))
        }
}
