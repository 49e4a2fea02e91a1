package presentation

import app.favourites.ManageFavouritesNavigator

/** The edited favourite was saved or deleted: back to the favourites list. */
class AlreVelDoneNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.backToFavourites()
}
