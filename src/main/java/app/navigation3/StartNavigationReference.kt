/*
 * Adapts a NavigationStarter into a suspend function of DomainNavigationParams whose invocation
 * simply calls start with the same params.
 */
package app.navigation3

import app.core.BaseCoordinator as NavigationStarter
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartNavigationReference(private val receiver: NavigationStarter): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
