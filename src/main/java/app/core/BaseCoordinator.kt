package app.core

import app.navigation.NavigationParams

/**
 * A coordinator that a flow or screen starts, with the navigation params it was opened with (null
 * when it was opened without any).
 */
interface BaseCoordinator {
    suspend fun start(params: NavigationParams?)
}
