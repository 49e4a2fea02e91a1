package favouritesui

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import navigation.ManageFavouritesNavigation
import params.NavigationParamsSource

/**
 * View model of the manage favourites flow activity. It holds no screen state of its own: on load it hands the params the
 * activity was opened with to the manage favourites coordinator, which shows the favourites.
 */
class ManageFavouritesViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: ManageFavouritesNavigation
) : LoadableViewModel(
    application,
    object : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = getNavigationParamsUseCase.getNavigationParams()
    },
    { params -> navigation(params) }
) {

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun load() = loadIfPending()
}
