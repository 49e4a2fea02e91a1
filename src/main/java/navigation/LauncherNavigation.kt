package navigation

import app.navigation.LauncherFlowCoordinator
import app.navigation.NavigationParams

/**
 * What the launcher view model may do with the flow: start it, with the params the launcher was
 * opened with.
 */
class LauncherNavigation(private val coordinator: LauncherFlowCoordinator) {

    suspend operator fun invoke(params: NavigationParams?) {
        coordinator.start(params)
    }
}
