package navigation

import app.navigation.NavigationParams
import navigation.onboarding.OnboardingFlowCoordinator

/**
 * Starts the onboarding flow through its coordinator with the params the activity was opened with.
 */
class OnboardingNavigation(private val coordinator: OnboardingFlowCoordinator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
