package presentation

import app.favourites.AddFavouriteNavigator

/** The favourite was saved: the add favourite flow is done and closes. */
class AddFavouriteNameNextNavigation(private val coordinator: AddFavouriteNavigator) : () -> Unit {
    override fun invoke() = coordinator.close()
}
