/*
 * Calls BookingView.dismissPaymentSelector when invoked as a plain no-argument callback.
 */
package app.callbacks

import bookingview.BookingView

class DismissPaymentSelectorRef(
  private val receiver: BookingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.dismissPaymentSelector()
}
