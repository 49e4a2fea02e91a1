/*
 * Defines a suspending contract that updates a booking and then confirms it.
 */
package app.booking2

import app.booking.Booking2
import app.result.Result

interface UpdateAndConfirmBookingUseCase {
    suspend fun updateAndConfirm(booking: Booking2): Result<Booking2>
}
