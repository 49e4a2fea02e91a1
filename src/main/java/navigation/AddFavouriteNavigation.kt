package navigation

import app.navigation.NavigationParams
import app.presentation.favourites.FavouritesFlow

/**
 * Starts the add-favourite flow for the favourite type the screen was opened with (AddFavourite or
 * CreateFavourite params); other params add a custom favourite.
 */
class AddFavouriteNavigation(private val coordinator: FavouritesFlow) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.startAddFavourite(
        when (params) {
            is NavigationParams.AddFavourite -> params.favouriteType
            is NavigationParams.CreateFavourite -> params.favouriteType
            else -> null
        }
    )
}
