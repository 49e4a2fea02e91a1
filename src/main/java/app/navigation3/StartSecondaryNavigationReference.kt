package app.navigation3

import app.navigation.coordinator.SecondaryNavigationStarter
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Suspending adapter; invoking it forwards the params to SecondaryNavigationStarter.start.
 */
internal class StartSecondaryNavigationReference(private val receiver: SecondaryNavigationStarter): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
