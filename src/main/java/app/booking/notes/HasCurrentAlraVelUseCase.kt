package app.booking.notes

import currentbooking.FetchCurrentBookingUseCase
import errors.ErrorInfo
import currentbooking.BookingLookupResult
import app.booking.Booking2
import result.ActionResult

class HasCurrentAlraVelUseCase(
    private val fetchCurrentBookingUseCase: FetchCurrentBookingUseCase
) : HasAlraVelUseCase {

    override suspend fun hasNotes(): ActionResult {
        // Found and Cached bookings are both checked; any other lookup outcome becomes an Error.
        return when (val bookingResult = fetchCurrentBookingUseCase.fetchCurrentBooking()) {
            is BookingLookupResult.Found -> toNotesResult(bookingResult.booking)
            is BookingLookupResult.Cached -> toNotesResult(bookingResult.booking)
            else -> ActionResult.Failure(
                ErrorInfo("Failed to get current booking")
            )
        }
    }

    /**
     * Null or blank notes give Error, so whitespace-only notes count as none.
     */
    fun toNotesResult(booking: Booking2): ActionResult {
        return booking
            .notes
            ?.takeIf { it.isNotBlank() }
            ?.let { ActionResult.Success }
            ?: ActionResult.Failure(ErrorInfo("No booking notes on current booking"))
    }

}
