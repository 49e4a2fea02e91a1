/*
 * Wraps an ActivityFinisher as a suspend function, so calling it with DomainNavigationParams
 * forwards them to its start.
 */
package app.navigation3

import app.telsator.ActivityFinisher
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartActivityFinisherReference(private val receiver: ActivityFinisher): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
