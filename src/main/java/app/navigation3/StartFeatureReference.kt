/*
 * Adapts a FeatureCoordinator into a suspend function of DomainNavigationParams that forwards each
 * call to start, so callers need a coroutine.
 */
package app.navigation3

import app.core.BaseCoordinator as FeatureCoordinator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartFeatureReference(private val receiver: FeatureCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
