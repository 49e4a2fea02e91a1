/*
 * Awaits OfferFlowController.goToOfferScreenFromPickup in the caller's coroutine as a no-argument
 * suspend function.
 */
package app.callbacks

import navigation.OfferFlowController

class GoToOfferScreenRef(
  private val receiver: OfferFlowController
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.goToOfferScreenFromPickup()
}
