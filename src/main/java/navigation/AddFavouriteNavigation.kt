package navigation

import app.favourites.AddFavouriteNavigator
import app.navigation.NavigationParams

/**
 * Starts the add-favourite flow with the params the screen was opened with (the AddFavourite params
 * name the favourite type).
 */
class AddFavouriteNavigation(private val coordinator: AddFavouriteNavigator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
