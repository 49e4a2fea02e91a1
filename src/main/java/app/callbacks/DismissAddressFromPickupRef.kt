/*
 * Suspends in the caller's coroutine while OfferFlowController.dismissAddressFromPickup runs,
 * exposed as a no-argument suspend function.
 */
package app.callbacks

import navigation.OfferFlowController

class DismissAddressFromPickupRef(
  private val receiver: OfferFlowController
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.dismissAddressFromPickup()
}
