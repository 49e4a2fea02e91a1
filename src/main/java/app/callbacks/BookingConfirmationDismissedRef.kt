/*
 * Wraps OfferFlowController.onBookingConfirmationDismissed as a suspend callback that runs inside
 * the caller's coroutine when invoked.
 */
package app.callbacks

import navigation.OfferFlowController

class BookingConfirmationDismissedRef(
  private val receiver: OfferFlowController
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.onBookingConfirmationDismissed()
}
