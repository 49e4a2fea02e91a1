package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** The names step is dismissed without names: leaves the step (back, or out of onboarding). */
class OnboardingNameSkipNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goBack()
}
