package presentation

import app.favourites.AddFavouriteNavigator

/** Back from the name step: returns to the address step. */
class AddFavouriteNameBackNavigation(private val coordinator: AddFavouriteNavigator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
