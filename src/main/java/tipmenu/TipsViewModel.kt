package tipmenu

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import navigation.TipsNavigation
import params.NavigationParamsSource

/**
 * View model of the tips activity. It holds no screen state of its own: on start it hands the
 * navigation params the activity was opened with to the flow's coordinator (through navigation).
 */
class TipsViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: TipsNavigation,
) : LoadableViewModel(application, ParamsSource(getNavigationParamsUseCase), navigation) {

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun start() = loadIfPending()

    /** Shows the tips: the flow starts on the tips screen the first time this is called. */
    fun loadTips() = loadIfPending()

    private class ParamsSource(private val useCase: NavigationParamsUseCase) : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = useCase.getNavigationParams()
    }
}
