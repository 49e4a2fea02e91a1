/*
 * Wraps a ModuleNavigator as a suspend function that passes each DomainNavigationParams straight
 * to start, suspending while it runs.
 */
package app.navigation3

import app.core.BaseCoordinator as ModuleNavigator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartModuleReference(private val receiver: ModuleNavigator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
