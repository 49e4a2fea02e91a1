package presentation

import app.favourites.ManageFavouritesNavigator

/** Back from the name step of the manage flow: returns to the address step. */
class ManageFavouriteNameBackNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
