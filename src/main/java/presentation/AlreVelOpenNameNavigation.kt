package presentation

import app.favourites.ManageFavouritesNavigator

/** Edit favourite screen: opens the name editor of the favourite being edited. */
class AlreVelOpenNameNavigation(private val coordinator: ManageFavouritesNavigator) : () -> Unit {
    override fun invoke() = coordinator.goToAlreVelName()
}
