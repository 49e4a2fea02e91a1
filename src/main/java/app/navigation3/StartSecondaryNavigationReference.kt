/*
 * Adapts a SecondaryNavigationStarter into a suspend function that passes the given
 * DomainNavigationParams unchanged to its start method, from a coroutine.
 */
package app.navigation3

import app.core.BaseCoordinator as SecondaryNavigationStarter
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartSecondaryNavigationReference(private val receiver: SecondaryNavigationStarter): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
