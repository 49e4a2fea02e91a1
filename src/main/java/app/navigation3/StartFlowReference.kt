/*
 * Wraps a FlowStarter as a suspend function that hands each DomainNavigationParams to its start
 * method.
 */
package app.navigation3

import app.core.BaseCoordinator as FlowStarter
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartFlowReference(private val receiver: FlowStarter): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
