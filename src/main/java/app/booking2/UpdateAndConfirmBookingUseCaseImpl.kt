package app.booking2

import app.booking.Booking2
import app.usecase.booking.ConfirmBookingUseCase
import errors.ErrorInfo
import app.booking.BookingRepository
import result.ActionResult
import app.result.Result

class UpdateAndConfirmBookingUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val confirmBookingUseCase: ConfirmBookingUseCase,
) : UpdateAndConfirmBookingUseCase {

    override suspend fun updateAndConfirm(booking: Booking2): Result<Booking2> {
        // execute() takes no booking, so it runs only once the update has succeeded.
        val updateResult = bookingRepository.updateBooking(booking)
        if (updateResult is ActionResult.Success) {
            val confirmResult = confirmBookingUseCase.execute()
            return if (confirmResult is Result.Success) {
                // The returned booking comes from execute, not the booking passed in.
                Result.Success(confirmResult.value)
            } else {
                // The confirm failure's own error is kept (a refusal's code tells the offer which dialog to show).
                Result.Failure((confirmResult as Result.Failure).error ?: ErrorInfo("Failed to confirm booking"))
            }
        } else {
            return Result.Failure(ErrorInfo("Unable to update booking before confirming"))
        }
    }
}
