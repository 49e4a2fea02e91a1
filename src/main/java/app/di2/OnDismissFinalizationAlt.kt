/*
 * A suspend () -> Unit that calls bookingView.onDismissFinalization on each invoke.
 */
package app.di2

import bookingview.BookingView

class OnDismissFinalizationAlt(
    private val bookingView: BookingView
) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingView.onDismissFinalization()
    }
}
