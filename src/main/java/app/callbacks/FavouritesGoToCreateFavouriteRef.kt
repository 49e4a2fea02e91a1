/*
 * Hands the CreateFavourite navigation parameters unchanged to
 * FavouritesNavigator.goToCreateFavourite, so that navigator method can serve as a one-argument
 * function.
 */
package app.callbacks

import app.navigation.NavigationParams as DomainNavigationParams
import navigation.FavouritesNavigator

class FavouritesGoToCreateFavouriteRef(
  private val receiver: FavouritesNavigator
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
  override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(p1)
}
