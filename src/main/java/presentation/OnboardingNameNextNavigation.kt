package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** The names step is done: shows the next onboarding step still to do. */
class OnboardingNameNextNavigation(private val coordinator: OnboardingFlowCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onStepCompleted()
}
