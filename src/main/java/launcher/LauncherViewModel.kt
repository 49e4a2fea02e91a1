package launcher

import android.app.Application
import analytics.IntentTrackAnalyticsEventUseCase
import analytics.events.AppLaunchedEvent
import androidx.lifecycle.viewModelScope
import app.logging.LogContextProvider
import app.logging.PaymentLogger
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.ViewModelBase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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

    private var startJob: Job? = null

    /**
     * Called from onResume, so the route is decided again on every return to the launcher, for
     * example after the user came back from the store without updating.
     */
    fun onResumed() {
        // A start still running (the launcher resumed again meanwhile) is not started twice.
        if (startJob?.isActive == true) return
        startJob = viewModelScope.launch(Dispatchers.IO) {
            // A failing tracker must not keep the app from starting.
            try {
                trackAnalyticsEventUseCase.dispatch(AppLaunchedEvent)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PaymentLogger.warn(LogContextProvider.tagOf(this@LauncherViewModel), "Launch not tracked: $e")
            }
            // Opened without params (from the launcher icon, say): the flow starts with none.
            val params = getNavigationParamsUseCase.getNavigationParams()
            navigation((params as? Result.Success)?.value)
        }
    }
}
