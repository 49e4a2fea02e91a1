package app.booking.request

import app.booking.Booking2
import app.booking.result.BookingResult
import app.result.Result

/**
 * Places the paired ride's booking (its destination and payment method already kept on the current
 * booking): [confirmBooking] asks the booking service to confirm the current booking, unless
 * [departmentNeeded] holds it back for its department.
 */
class BookingResultRequester(
    private val confirmBooking: suspend () -> Result<Booking2>,
    private val departmentNeeded: suspend () -> Boolean,
) {

    suspend fun request(): BookingResult = if (departmentNeeded()) BookingResult.Aborted else when (val result = confirmBooking()) {
        is Result.Success -> result.value.authorization?.takeIf { it.requiresAuthCheck }
            ?.let { BookingResult.AuthRequired(result.value.paymentMethod?.id, it.clientSecret) } ?: BookingResult.Confirmed
        is Result.Failure -> BookingResult.Failed(result.error)
    }
}
