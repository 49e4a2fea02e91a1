package app.history

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import params.NavigationParamsSource

/**
 * View model of the history activity. It holds no screen state of its own: on load it hands the
 * params the activity was opened with to the history navigation, which shows the ride history
 * (the list itself is [HistoryViewModel], owned by the list fragment).
 */
class HistoryFlowViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: suspend (NavigationParams?) -> Unit
) : LoadableViewModel(
    application,
    object : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = getNavigationParamsUseCase.getNavigationParams()
    },
    navigation
) {

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun loadHistory() = loadIfPending()
}
