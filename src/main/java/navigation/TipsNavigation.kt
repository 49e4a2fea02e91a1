package navigation

import app.core.BaseCoordinator
import app.navigation.NavigationParams

/**
 * Starts the tips flow through its coordinator with the params the screen was opened with.
 */
class TipsNavigation(private val coordinator: BaseCoordinator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
