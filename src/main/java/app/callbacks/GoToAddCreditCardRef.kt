/*
 * Calls BookingView.goToAddCreditCard when invoked as a no-argument Unit callback.
 */
package app.callbacks

import bookingview.BookingView

class GoToAddCreditCardRef(
  private val receiver: BookingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.goToAddCreditCard()
}
