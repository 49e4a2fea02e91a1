/*
 * Passes the chosen DomainFavourite to FavouritesNavigator.goToFavouriteActions, exposing that
 * method as a one-argument function returning Unit.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.FavouritesNavigator

class FavouritesGoToFavouriteActionsRef(
  private val receiver: FavouritesNavigator
) : Function1<DomainFavourite, Unit> {
  override fun invoke(p1: DomainFavourite): Unit = receiver.goToFavouriteActions(p1)
}
