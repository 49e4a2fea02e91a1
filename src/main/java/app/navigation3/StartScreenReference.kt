/*
 * Wraps a ScreenCoordinator as a suspend function of DomainNavigationParams, forwarding each call
 * to start and suspending until it returns.
 */
package app.navigation3

import app.core.BaseCoordinator as ScreenCoordinator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartScreenReference(private val receiver: ScreenCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
