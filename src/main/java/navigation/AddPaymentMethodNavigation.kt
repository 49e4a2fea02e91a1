package navigation

import app.core.BaseCoordinator
import app.navigation.NavigationParams

/**
 * Starts the add payment method flow through its coordinator with the params the screen was opened with.
 */
class AddPaymentMethodNavigation(private val coordinator: BaseCoordinator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
