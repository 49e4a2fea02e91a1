/*
 * Forwards a dismissed pickup address step to FavouritesNavigator.onPickupAddressDismissed.
 */
package app.callbacks

import navigation.FavouritesNavigator

class PickupAddressDismissedRef(
  private val receiver: FavouritesNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onPickupAddressDismissed()
}
