/*
 * Forwards a dismissal of the delivery address step to
 * FavouritesNavigator.onDeliveryAddressDismissed.
 */
package app.callbacks

import navigation.FavouritesNavigator

class DeliveryAddressDismissedRef(
  private val receiver: FavouritesNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDeliveryAddressDismissed()
}
