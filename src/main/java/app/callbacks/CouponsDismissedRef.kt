/*
 * Relays OfferFlowController.onCouponsDismissed as a no-argument callback returning Unit.
 */
package app.callbacks

import navigation.OfferFlowController

class CouponsDismissedRef(
  private val receiver: OfferFlowController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onCouponsDismissed()
}
