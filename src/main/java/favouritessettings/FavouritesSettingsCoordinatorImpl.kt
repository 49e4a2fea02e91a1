package favouritessettings

import app.context.ContextProvider
import app.navigation.NavigationParams
import app.presentation.managefavourites.ManageFavouritesFlow

/**
 * Navigation of the favourites settings: creating or editing a favourite opens the manage
 * favourites flow on that request; leaving the settings finishes their activity.
 */
class FavouritesSettingsCoordinatorImpl(
    private val contextProvider: ContextProvider,
    private val manageFavouritesFlow: ManageFavouritesFlow,
) : FavouritesSettingsCoordinator {

    override fun goToCreateFavourite(params: NavigationParams.CreateFavourite) = manageFavouritesFlow.start(params)

    override fun goToAlreVel(params: NavigationParams.AlreVel) = manageFavouritesFlow.start(params)

    override fun dismiss() {
        val activity = contextProvider.getActivity() ?: return
        activity.runOnUiThread { activity.finish() }
    }
}
