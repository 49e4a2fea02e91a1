/*
 * Relays FavouritesNavigator.onPaymentDismissed as a plain no-argument Unit callback.
 */
package app.callbacks

import navigation.FavouritesNavigator

class PaymentDismissedRef(
  private val receiver: FavouritesNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onPaymentDismissed()
}
