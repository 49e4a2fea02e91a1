/*
 * Forwards to FavouritesNavigator.goToAddCreditCard when invoked as a no-argument callback.
 */
package app.callbacks

import navigation.FavouritesNavigator

class FavouritesGoToAddCreditCardRef(
  private val receiver: FavouritesNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.goToAddCreditCard()
}
