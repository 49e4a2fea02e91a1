package navigation

import app.navigation.NavigationParams
import app.presentation.managefavourites.ManageFavouritesFlow

/**
 * Starts the manage-favourites flow with the params the screen was opened with.
 */
class ManageFavouritesNavigation(private val coordinator: ManageFavouritesFlow) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
