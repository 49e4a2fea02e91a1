/*
 * Same as OnDismissFinalizationAlt: a suspend () -> Unit calling
 * bookingView.onDismissFinalization.
 */
package app.di2

import bookingview.BookingView

class OnDismissFinalizationAltTwo(
    private val bookingView: BookingView
) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingView.onDismissFinalization()
    }
}
