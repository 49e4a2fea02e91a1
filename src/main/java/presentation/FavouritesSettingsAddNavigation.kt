package presentation

import app.navigation.NavigationParams
import favouritessettings.FavouritesSettingsCoordinator

/**
 * From the favourites settings to creating a new favourite (of no preset type).
 */
class FavouritesSettingsAddNavigation(private val coordinator: FavouritesSettingsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.goToCreateFavourite(NavigationParams.CreateFavourite(null))
    }
}
