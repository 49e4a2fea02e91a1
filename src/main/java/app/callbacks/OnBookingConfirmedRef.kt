/*
 * Wraps the booking view's onBookingConfirmed as a suspend no-argument callback.
 */
package app.callbacks

import bookingview.BookingView

class OnBookingConfirmedRef(private val receiver: BookingView) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onBookingConfirmed()
}
