package app.navigation3

import app.flow.FlowStarter
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Suspending adapter; invoking it forwards the params to FlowStarter.start.
 */
internal class StartFlowReference(private val receiver: FlowStarter): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
