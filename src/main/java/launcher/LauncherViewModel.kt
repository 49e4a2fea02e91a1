package launcher

import android.app.Application
import analytics.IntentTrackAnalyticsEventUseCase
import analytics.events.AppLaunchedEvent
import androidx.lifecycle.viewModelScope
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.LauncherNavigation

/**
 * The launcher's view model. It has no screen state: each time the launcher comes to the
 * foreground it records the launch (with the data of the intent that started it) and hands the
 * navigation params it was opened with to the launcher flow, which picks the next screen.
 */
class LauncherViewModel(
    application: Application,
    private val getNavigationParamsUseCase: NavigationParamsUseCase,
    private val navigation: LauncherNavigation,
    private val trackAnalyticsEventUseCase: IntentTrackAnalyticsEventUseCase,
) : ViewModelBase(application) {

    /**
     * Called from onResume, so the route is decided again on every return to the launcher, for
     * example after the user came back from the store without updating.
     */
    fun onResumed() {
        viewModelScope.launch(Dispatchers.IO) {
            trackAnalyticsEventUseCase.dispatch(AppLaunchedEvent)
            // Opened without params (from the launcher icon, say): the flow starts with none.
            val params = getNavigationParamsUseCase.getNavigationParams()
            navigation((params as? Result.Success)?.value)
        }
    }
}
