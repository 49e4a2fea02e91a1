package navigation

import app.favourites.ManageFavouritesNavigator
import app.navigation.NavigationParams

/**
 * Starts the manage-favourites flow with the params the screen was opened with.
 */
class ManageFavouritesNavigation(private val coordinator: ManageFavouritesNavigator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
