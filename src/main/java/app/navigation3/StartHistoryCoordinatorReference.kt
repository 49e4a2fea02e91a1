/*
 * Adapts a HistoryCoordinator into a suspend function of DomainNavigationParams, forwarding every
 * invocation to its start method unchanged.
 */
package app.navigation3

import app.history.navigation.HistoryCoordinator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartHistoryCoordinatorReference(private val receiver: HistoryCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
