/*
 * Adapts the navigator's goToCreateFavourite into a one-argument callback that passes the
 * CreateFavourite params through unchanged.
 */
package app.callbacks

import app.navigation.NavigationParams
import navigation.FavouritesNavigator

class GoToCreateFavouriteRef(private val receiver: FavouritesNavigator) : (NavigationParams.CreateFavourite) -> Unit {
    override operator fun invoke(params: NavigationParams.CreateFavourite) = receiver.goToCreateFavourite(params)
}
