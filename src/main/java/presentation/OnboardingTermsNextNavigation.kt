package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/**
 * The terms were accepted: onboarding moves on to its next step.
 */
class OnboardingTermsNextNavigation(private val coordinator: OnboardingFlowCoordinator) : suspend () -> Unit {
    override suspend fun invoke() {
        coordinator.onStepCompleted()
    }
}
