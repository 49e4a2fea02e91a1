/*
 * Exposes BookingView.end as a plain no-argument callback returning Unit.
 */
package app.callbacks

import bookingview.BookingView

class BookingEndRef(
  private val receiver: BookingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.end()
}
