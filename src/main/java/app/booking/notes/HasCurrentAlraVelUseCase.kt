/*
 * Checks whether the current booking carries notes: it fetches the current booking, turns a failed
 * fetch into a Failure, and otherwise lets toNotesResult decide from the notes text.
 */
package app.booking.notes

import currentbookingusecase.FetchCurrentBookingUseCase
import errors.ErrorInfo
import app.result.Result
import app.booking.Booking2
import result.ActionResult

class HasCurrentAlraVelUseCase(
    private val fetchCurrentBookingUseCase: FetchCurrentBookingUseCase
) : HasAlraVelUseCase {

    override suspend fun hasNotes(): ActionResult {
        // A booking found is checked; no current booking becomes an Error.
        return when (val bookingResult = fetchCurrentBookingUseCase.fetchCurrentBooking()) {
            is Result.Success -> toNotesResult(bookingResult.value)
            is Result.Failure -> ActionResult.Failure(
                ErrorInfo("Failed to get current booking")
            )
        }
    }

    /**
     * Success only when notes are non-null and hold a non-whitespace character; null, empty or
     * blank notes such as "  " give a Failure.
     */
    fun toNotesResult(booking: Booking2): ActionResult {
        return booking
            .notes
            ?.takeIf { it.isNotBlank() }
            ?.let { ActionResult.Success }
            ?: ActionResult.Failure(ErrorInfo("No booking notes on current booking"))
    }

}
