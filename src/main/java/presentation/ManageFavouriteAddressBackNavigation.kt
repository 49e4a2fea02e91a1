package presentation

import app.favourites.ManageFavouritesNavigator

/** Back from the address step of the manage flow: returns to the favourites list. */
class ManageFavouriteAddressBackNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
