/*
 * Adapts OfferFlowController.onBookingConfirmed into a no-argument suspend callback, awaited
 * within the caller's coroutine.
 */
package app.callbacks

import navigation.OfferFlowController

class BookingConfirmedRef(
  private val receiver: OfferFlowController
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.onBookingConfirmed()
}
