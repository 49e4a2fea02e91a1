package presentation

import app.favourites.AddFavouriteNavigator

/** Back from the address step, the first of the add favourite flow: closes the flow. */
class AddFavouriteAddressBackNavigation(private val coordinator: AddFavouriteNavigator) : () -> Unit {
    override fun invoke() = coordinator.close()
}
