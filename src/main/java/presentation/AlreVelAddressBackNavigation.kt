package presentation

import app.favourites.ManageFavouritesNavigator

/** Back from the address editor without a new address: returns to the edit favourite screen. */
class AlreVelAddressBackNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
