/*
 * Passes the nullable code and host strings unchanged to bookingView.goToPaymentAuthorization as a
 * two-argument function.
 */
package app.di2

import bookingview.BookingView

class GoToPaymentAuthorizationAlt(
    private val bookingView: BookingView
) : Function2<String?, String?, Unit> {
    override fun invoke(code: String?, host: String?) {
        bookingView.goToPaymentAuthorization(code, host)
    }
}
