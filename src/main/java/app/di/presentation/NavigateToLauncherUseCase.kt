package app.di.presentation

import app.navigation.LauncherFlowCoordinator

/**
 * Sends the user back through the launcher, which decides again where to go (login, onboarding or
 * booking).
 */
class NavigateToLauncherUseCase(private val launcherFlowCoordinator: LauncherFlowCoordinator) {

    suspend operator fun invoke() {
        launcherFlowCoordinator.start(null)
    }
}
