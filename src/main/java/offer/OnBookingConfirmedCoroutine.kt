/*
 * Wraps the view model's booking-confirmed handler as a suspending call.
 */
package offer

/** Runs the booking-confirmed handler. */
class OnBookingConfirmedCoroutine(
    private val viewModel: BookingFormViewModel,
) {
    suspend operator fun invoke() {
        viewModel.bookingConfirmedHandler.invoke()
    }
}
