package presentation

import app.favourites.ManageFavouritesNavigator

/** The new address of the edited favourite was picked: back to the edit favourite screen. */
class AlreVelAddressNextNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
