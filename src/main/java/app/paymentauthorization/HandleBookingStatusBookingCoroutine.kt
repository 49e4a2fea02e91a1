/*
 * Runs one booking confirmation, which handleBookingStatus launches as preAuthJob when the booking
 * requires confirmation.
 */
package app.paymentauthorization

internal class HandleBookingStatusBookingCoroutine(private val viewModel: PaymentAuthorizationViewModel) {

    suspend operator fun invoke() {
        viewModel.confirmBooking()
    }
}
