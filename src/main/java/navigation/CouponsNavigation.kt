package navigation

import app.navigation.NavigationParams
import coupons.CouponsCoordinator

/**
 * Starts the coupons flow through its coordinator with the params the screen was opened with.
 */
class CouponsNavigation(private val coordinator: CouponsCoordinator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
