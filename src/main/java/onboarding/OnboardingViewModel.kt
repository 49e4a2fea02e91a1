package onboarding

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.ui.LoadableViewModel
import params.NavigationParamsSource

/**
 * View model of the onboarding activity. It holds no screen state of its own: on start it hands the
 * navigation params the activity was opened with to the onboarding coordinator (through navigator),
 * which then shows the first onboarding step that is still to do.
 */
class OnboardingViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigator: suspend (NavigationParams?) -> Unit
) : LoadableViewModel(application, object : NavigationParamsSource {
    override fun getParams() = getNavigationParamsUseCase.getNavigationParams()
}, navigator) {

    /** Starts the onboarding flow once; later calls (after recreation) do nothing. */
    fun start() = loadIfPending()
}
