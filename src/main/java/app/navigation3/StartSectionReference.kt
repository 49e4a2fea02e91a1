/*
 * Wraps a SectionNavigator as a suspend function of DomainNavigationParams that forwards every
 * invocation to start with the same params.
 */
package app.navigation3

import app.core.BaseCoordinator as SectionNavigator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartSectionReference(private val receiver: SectionNavigator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
