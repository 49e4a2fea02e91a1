package historyui

import android.app.Application
import app.navigation.NavigationParams
import app.ui.LoadableViewModel
import params.NavigationParamsSource

/**
 * View model of the ride history flow (HistoryActivity): on start it reads the params the activity was opened
 * with and hands them to the flow's navigation, once.
 */
class HistoryViewModel(
    application: Application,
    navigationParamsSource: NavigationParamsSource,
    navigator: suspend (NavigationParams?) -> Unit
) : LoadableViewModel(application, navigationParamsSource, navigator) {

    fun start() = loadIfPending()
}
