/*
 * Runs one payment status check, which handleBookingStatus launches as paymentJob while the
 * booking status is null or unknown.
 */
package app.paymentauthorization

internal class HandleBookingStatusPaymentCoroutine(private val viewModel: PaymentAuthorizationViewModel) {

    suspend operator fun invoke() {
        viewModel.confirmPayment()
    }
}
