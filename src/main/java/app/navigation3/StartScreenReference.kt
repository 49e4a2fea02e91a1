package app.navigation3

import app.screen.ScreenCoordinator
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Suspending adapter; invoking it forwards the params to ScreenCoordinator.start.
 */
internal class StartScreenReference(private val receiver: ScreenCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
