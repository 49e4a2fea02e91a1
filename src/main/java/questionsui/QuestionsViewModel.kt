package questionsui

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import navigation.QuestionsNavigation
import params.NavigationParamsSource

/**
 * View model of the questions activity. It holds no screen state of its own: on start it hands the
 * navigation params the activity was opened with to the flow's coordinator (through navigation).
 */
class QuestionsViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: QuestionsNavigation,
) : LoadableViewModel(application, ParamsSource(getNavigationParamsUseCase), navigation) {

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun start() = loadIfPending()

    /** What the questions activity calls when it is created: starts the flow (see [start]). */
    fun load() = start()

    private class ParamsSource(private val useCase: NavigationParamsUseCase) : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = useCase.getNavigationParams()
    }
}
