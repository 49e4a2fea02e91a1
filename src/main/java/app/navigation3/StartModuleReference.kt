package app.navigation3

import app.modules.ModuleNavigator
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Suspending adapter; invoking it forwards the params to ModuleNavigator.start.
 */
internal class StartModuleReference(private val receiver: ModuleNavigator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
