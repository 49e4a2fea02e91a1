package presentation

import app.favourites.ManageFavouritesNavigator

/** Edit favourite screen: opens the address editor of the favourite being edited. */
class AlreVelOpenAddressNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.goToAlreVelAddress()
}
