package navigation

import app.core.BaseCoordinator
import app.navigation.NavigationParams

/**
 * Starts the history flow through its coordinator with the params the screen was opened with.
 */
class HistoryNavigation(private val coordinator: BaseCoordinator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
