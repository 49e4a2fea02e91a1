package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** The e-mail step is done: shows the next onboarding step still to do. */
class OnboardingEmailNextNavigation(private val coordinator: OnboardingFlowCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onStepCompleted()
}
