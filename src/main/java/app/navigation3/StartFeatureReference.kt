package app.navigation3

import app.feature.FeatureCoordinator
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Suspending adapter; invoking it forwards the params to FeatureCoordinator.start.
 */
internal class StartFeatureReference(private val receiver: FeatureCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
