/*
 * Exposes bookingView.goToPaymentSelector as a no-argument () -> Unit callable.
 */
package app.di2

import bookingview.BookingView

class GoToPaymentSelectorAlt(
    private val bookingView: BookingView
) : Function0<Unit> {
    override fun invoke() {
        bookingView.goToPaymentSelector()
    }
}
