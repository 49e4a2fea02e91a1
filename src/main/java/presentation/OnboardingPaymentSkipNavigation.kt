package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** The payment method step is dismissed: leaves the step (back, or out of onboarding). */
class OnboardingPaymentSkipNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goBack()
}
