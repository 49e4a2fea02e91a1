package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** The e-mail step is dismissed without an address: leaves the step (back, or out of onboarding). */
class OnboardingEmailSkipNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goBack()
}
