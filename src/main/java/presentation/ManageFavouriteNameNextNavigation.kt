package presentation

import app.favourites.ManageFavouritesNavigator

/** The new favourite was saved: back to the favourites list, which shows it. */
class ManageFavouriteNameNextNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.backToFavourites()
}
