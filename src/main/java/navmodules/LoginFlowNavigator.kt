package navmodules

import app.core.BaseCoordinator
import app.navigation.LauncherFlowCoordinator
import app.navigation.NavigationParams

/**
 * The login coordinator's way on after sign-in: back into the launcher flow, which decides the
 * next screen (onboarding, booking ...).
 */
class LoginFlowNavigator(private val launcherFlowCoordinator: LauncherFlowCoordinator) : BaseCoordinator {
    override suspend fun start(params: NavigationParams?) = launcherFlowCoordinator.start(params)
}
