package app.navigation.managefavourites

import app.navigation.FlowNavigator
import app.navigation.NavigationParams

/** Opens the manage-favourites flow, optionally with the request it should start on. */
class ManageFavouritesFlowNavigator(
    private val flowNavigator: FlowNavigator
) {

    fun openManageFavourites(params: NavigationParams? = null) {
        flowNavigator.navigate(ACTIVITY, params)
    }

    private companion object {
        const val ACTIVITY = "com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity"
    }
}
