/*
 * Wraps the booking view's onPaymentAuthorizationDismissed as a suspend no-argument callback that
 * forwards each call.
 */
package app.callbacks

import bookingview.BookingView

class OnPaymentAuthorizationDismissedRef(private val receiver: BookingView) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onPaymentAuthorizationDismissed()
}
