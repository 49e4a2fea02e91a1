package app.paymentauthorization

import java.util.TimerTask

/** The payment authorization screen's poll: each tick reads the booking's status again. */
internal class BookingOfferMapper(private val viewModel: PaymentAuthorizationViewModel) : TimerTask() {
    override fun run() {
        viewModel.handleBookingStatus()
    }
}
