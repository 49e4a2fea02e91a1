/*
 * Awaits BookingView.onPairingInfoSelectionDismissed within the caller's coroutine as a
 * no-argument suspend function.
 */
package app.callbacks

import bookingview.BookingView

class PairingInfoSelectionDismissedRef(
  private val receiver: BookingView
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.onPairingInfoSelectionDismissed()
}
