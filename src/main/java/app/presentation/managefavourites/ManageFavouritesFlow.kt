package app.presentation.managefavourites

import app.navigation.NavigationParams

/** Opens the manage-favourites flow, optionally on a given request (for example AddFavourite). */
interface ManageFavouritesFlow {
    fun start(params: NavigationParams? = null)
}
