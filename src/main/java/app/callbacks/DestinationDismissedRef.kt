/*
 * Relays BookingView.onDestinationDismissed as a plain no-argument Unit callback.
 */
package app.callbacks

import bookingview.BookingView

class DestinationDismissedRef(
  private val receiver: BookingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDestinationDismissed()
}
