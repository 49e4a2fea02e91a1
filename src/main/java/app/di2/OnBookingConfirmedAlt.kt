/*
 * A suspend () -> Unit that calls bookingView.onBookingConfirmed on each invoke.
 */
package app.di2

import bookingview.BookingView

class OnBookingConfirmedAlt(
    private val bookingView: BookingView
) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingView.onBookingConfirmed()
    }
}
