package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/**
 * Back from the terms step to the previous onboarding step.
 */
class OnboardingTermsBackNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.goBack()
    }
}
