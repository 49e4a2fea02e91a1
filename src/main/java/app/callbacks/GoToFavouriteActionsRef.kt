/*
 * Adapts the navigator's goToFavouriteActions into a callback that passes the given favourite
 * through unchanged.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.FavouritesNavigator

class GoToFavouriteActionsRef(private val receiver: FavouritesNavigator) : (DomainFavourite) -> Unit {
    override operator fun invoke(favourite: DomainFavourite) = receiver.goToFavouriteActions(favourite)
}
