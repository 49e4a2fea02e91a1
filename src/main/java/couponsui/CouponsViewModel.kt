package couponsui

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import navigation.CouponsNavigation
import params.NavigationParamsSource

/**
 * View model of the manage coupons flow activity. It holds no screen state of its own: on load it
 * hands the params the activity was opened with to the coupons coordinator, which shows the list.
 */
class CouponsViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: CouponsNavigation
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
