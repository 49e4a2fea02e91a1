package favouritessettings

import app.navigation.NavigationParams

/**
 * Navigation of the favourites settings: creating a favourite, editing one, leaving the screen.
 */
interface FavouritesSettingsCoordinator {
    fun goToCreateFavourite(params: NavigationParams.CreateFavourite)
    fun goToAlreVel(params: NavigationParams.AlreVel)
    fun dismiss()
}
