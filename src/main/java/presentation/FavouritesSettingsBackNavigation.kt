package presentation

import favouritessettings.FavouritesSettingsCoordinator

/**
 * The favourites settings screen is closed.
 */
class FavouritesSettingsBackNavigation(private val coordinator: FavouritesSettingsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.dismiss()
    }
}
