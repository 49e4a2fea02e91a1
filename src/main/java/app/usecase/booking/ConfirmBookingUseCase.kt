package app.usecase.booking

import app.booking.Booking2
import app.result.Result

/**
 * Confirms the current booking at the server once its payment is authorized; the confirmed booking
 * becomes the current booking.
 */
interface ConfirmBookingUseCase {
    suspend fun execute(): Result<Booking2>
}
